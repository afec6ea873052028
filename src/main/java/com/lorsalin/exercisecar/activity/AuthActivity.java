/*
 * Shows a three-page authentication screen. A ViewPager holds identity, overseas and assist
 * fragments, and a row of three tabs above it both drives and mirrors the current page. Tapping a
 * tab only moves the pager. The pager's page-selected callback then repaints the tabs through
 * clearSelected followed by setSelected, so the highlight follows the page however it changed. The
 * title bar offers a skip action that opens HomeActivity and closes this screen.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.R;

import java.util.ArrayList;

public class AuthActivity extends BaseFragmentActivity {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_clinic_selected)
    TextView tvClinicSelected;
    @BindView(R.id.iv_clinic_selected)
    ImageView ivClinicSelected;
    @BindView(R.id.tv_inhosp_selected)
    TextView tvInhospSelected;
    @BindView(R.id.iv_inhosp_selected)
    ImageView ivInhospSelected;
    @BindView(R.id.tv_outhosp_selected)
    TextView tvOuthospSelected;
    @BindView(R.id.iv_outhosp_selected)
    ImageView ivOuthospSelected;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right1_text)
    TextView right1Text;
    /**
     * Index of the page shown first. It is never assigned here, so it stays 0 and the screen opens
     * on the first page.
     */
    private int currentTag;
    /**
     * The caller's "from" extra. Only the value "start" changes behaviour, in the back-button
     * branch.
     */
    private String from;
    /**
     * Pages in display order. Each position in this list must match CLINIC_PATIENT, INHOSP_PATIENT
     * and OUTHOSP_PATIENT.
     */
    private ArrayList<Fragment> viewContainter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        viewContainter = new ArrayList<>();
        from = getIntent().getStringExtra("from");
        // The title reads "Authentication" and the right-hand text reads "Skip".
        title.setText("认证");
        rightText.setText("跳过");

        // The back button is hidden on open, which leaves the skip text as the visible exit from
        // the title bar.
        leftBtn.setVisibility(View.INVISIBLE);

        initPager();
    }

    /**
     * Tab taps only call setCurrentItem. The highlight is repainted afterwards by onPageSelected,
     * so it is not touched here.
     */
    @OnClick({R.id.tv_clinic_selected, R.id.tv_inhosp_selected, R.id.tv_outhosp_selected, R.id.left_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clinic_selected:
                viewpager.setCurrentItem(CLINIC_PATIENT);
                break;
            case R.id.tv_inhosp_selected:
                viewpager.setCurrentItem(INHOSP_PATIENT);
                break;
            case R.id.tv_outhosp_selected:
                viewpager.setCurrentItem(OUTHOSP_PATIENT);
                break;
            case R.id.left_btn:
                // When opened with from equal to "start", HomeActivity is started before this
                // screen finishes. For any other value, including a missing extra (null is handled
                // by the equals call), the screen just finishes.
                if ("start".equals(from)) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.right_text:
                // Skip always opens HomeActivity, whatever the value of from.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Page indices shared by the tabs, the pager and the switches below. They match the order in
     * which initPager adds the fragments.
     */
    public final static int CLINIC_PATIENT = 0, INHOSP_PATIENT = 1, OUTHOSP_PATIENT = 2;

    IdentityAuthFragment identityAuthFragment;
    OverseasAuthFragment overseasAuthFragment;
    AssistAuthFragment assistAuthFragment;

    private void initPager() {
        identityAuthFragment = new IdentityAuthFragment();
        overseasAuthFragment = new OverseasAuthFragment();
        assistAuthFragment = new AssistAuthFragment();
        viewContainter.add(identityAuthFragment);
        viewContainter.add(overseasAuthFragment);
        viewContainter.add(assistAuthFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), viewContainter);
        viewpager.setAdapter(myFragmentPagerAdapter);
        // With three pages, a limit of 2 keeps both other pages retained whichever page is
        // current.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(currentTag);
        // The change listener is attached only after setCurrentItem, so the first highlight has to
        // be painted by hand here.
        clearSelected();
        setSelected(currentTag);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case clears all three tabs before marking one, so exactly one stays
                // highlighted. A position outside 0 to 2 leaves the tabs unchanged.
                switch (position) {
                    case CLINIC_PATIENT:
                        clearSelected();
                        setSelected(CLINIC_PATIENT);
                        break;
                    case INHOSP_PATIENT:
                        clearSelected();
                        setSelected(INHOSP_PATIENT);
                        break;
                    case OUTHOSP_PATIENT:
                        clearSelected();
                        setSelected(OUTHOSP_PATIENT);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments from the given list rather than creating new ones in getItem.
     * getCount follows the list size, which is three here.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list = new ArrayList<>();


        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            // Replaces the empty list from the field initializer with the caller's list, so the
            // adapter and viewContainter share one list.
            this.list = list;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }

    /**
     * Marks one tab with the selected colour and shows its indicator. It only adds to the current
     * state, so callers clear first. An unknown index does nothing.
     */
    private void setSelected(int selectIndex) {
        switch (selectIndex) {
            case CLINIC_PATIENT:
                tvClinicSelected.setTextColor(Color.parseColor("#24c789"));
                ivClinicSelected.setVisibility(View.VISIBLE);
                break;
            case INHOSP_PATIENT:
                tvInhospSelected.setTextColor(Color.parseColor("#24c789"));
                ivInhospSelected.setVisibility(View.VISIBLE);
                break;
            case OUTHOSP_PATIENT:
                tvOuthospSelected.setTextColor(Color.parseColor("#24c789"));
                ivOuthospSelected.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected colour and hides every indicator. INVISIBLE keeps
     * each indicator's layout space, so the tab row does not shift.
     */
    private void clearSelected() {
        tvClinicSelected.setTextColor(Color.parseColor("#9C94A4"));
        tvInhospSelected.setTextColor(Color.parseColor("#9C94A4"));
        tvOuthospSelected.setTextColor(Color.parseColor("#9C94A4"));
        ivClinicSelected.setVisibility(View.INVISIBLE);
        ivInhospSelected.setVisibility(View.INVISIBLE);
        ivOuthospSelected.setVisibility(View.INVISIBLE);
    }
}
