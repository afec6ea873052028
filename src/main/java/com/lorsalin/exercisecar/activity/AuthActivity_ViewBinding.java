/*
 * Connects AuthActivity's fields to the views of its layout and routes clicks back to it. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the target. Five clickable views also get a debounced listener that calls target.onViewClicked
 * with the clicked view, and each of these views is kept in its own field of this object. unbind
 * must be called once; after it the target's fields are null and those listeners are removed.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view2131689837;

  private View view2131689843;

  private View view2131689845;

  private View view2131689847;

  private View view2131689841;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout and the content view must already be set.
   */
  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent, so removing left_btn or any other bound id from the layout makes binding fail at
    // startup.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    // The listener captures the final target, which is why unbind clears it; one onViewClicked
    // handles all five clickable views, so the activity must tell them apart by the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clinic_selected, "field 'tvClinicSelected' and method 'onViewClicked'");
    target.tvClinicSelected = Utils.castView(view, R.id.tv_clinic_selected, "field 'tvClinicSelected'", TextView.class);
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClinicSelected = Utils.findRequiredViewAsType(source, R.id.iv_clinic_selected, "field 'ivClinicSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_inhosp_selected, "field 'tvInhospSelected' and method 'onViewClicked'");
    target.tvInhospSelected = Utils.castView(view, R.id.tv_inhosp_selected, "field 'tvInhospSelected'", TextView.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInhospSelected = Utils.findRequiredViewAsType(source, R.id.iv_inhosp_selected, "field 'ivInhospSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_outhosp_selected, "field 'tvOuthospSelected' and method 'onViewClicked'");
    target.tvOuthospSelected = Utils.castView(view, R.id.tv_outhosp_selected, "field 'tvOuthospSelected'", TextView.class);
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOuthospSelected = Utils.findRequiredViewAsType(source, R.id.iv_outhosp_selected, "field 'ivOuthospSelected'", ImageView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    // castView and findRequiredViewAsType also throw if the view is not of the stated type, for
    // example if viewpager were no longer a support ViewPager in the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws, because the target reference is cleared first; the local copy still
    // lets this call null every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.tvClinicSelected = null;
    target.ivClinicSelected = null;
    target.tvInhospSelected = null;
    target.ivInhospSelected = null;
    target.tvOuthospSelected = null;
    target.ivOuthospSelected = null;
    target.topNavigate = null;
    target.viewpager = null;
    target.rightText = null;
    target.right1Text = null;

    // Clearing each kept view's listener drops the last reference from those views back to the
    // activity.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
  }
}
