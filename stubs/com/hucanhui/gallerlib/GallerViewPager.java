// Replacement for the GallerViewPager library's GallerViewPager on the support ViewPager: reports the selected page
// to its OnGallerViewPagerListener.
package com.hucanhui.gallerlib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GallerViewPager extends ViewPager {

    public interface OnGallerViewPagerListener {
        void onPageSelected(int position);
    }

    public GallerViewPager(Context context) {
        super(context);
    }

    public GallerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnGallerViewPagerListener(final OnGallerViewPagerListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }
}
