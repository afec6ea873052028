// Replacement for the GallerViewPager library's GallerAdapter on the support PagerAdapter: one page per item view.
package com.hucanhui.gallerlib;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class GallerAdapter extends PagerAdapter {

    public abstract int getGallerSize();

    public abstract View getItemView(int position);

    @Override
    public int getCount() {
        return getGallerSize();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
