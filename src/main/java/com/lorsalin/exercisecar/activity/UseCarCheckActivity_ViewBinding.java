/*
 * Connects UseCarCheckActivity's annotated fields to views in its layout and routes taps on the
 * back arrow, the billing-rules text and the bottom button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one does the lookups and
 * fails if a required view is missing or has the wrong type. The three clickable views are kept in
 * fields so that unbind can clear every bound field and then detach their listeners.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.exercisecar.R;

public class UseCarCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private UseCarCheckActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view7f080071;

  private View view7f0800d4;

  private View view7f0800a0;

  @UiThread
  public UseCarCheckActivity_ViewBinding(UseCarCheckActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarCheckActivity_ViewBinding(final UseCarCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view7f080071 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, for views that need no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.battery1 = Utils.findRequiredViewAsType(source, R.id.battery1, "field 'battery1'", TextView.class);
    target.battery2 = Utils.findRequiredViewAsType(source, R.id.battery2, "field 'battery2'", TextView.class);
    target.battery3 = Utils.findRequiredViewAsType(source, R.id.battery3, "field 'battery3'", TextView.class);
    target.battery4 = Utils.findRequiredViewAsType(source, R.id.battery4, "field 'battery4'", TextView.class);
    target.battery5 = Utils.findRequiredViewAsType(source, R.id.battery5, "field 'battery5'", TextView.class);
    target.battery6 = Utils.findRequiredViewAsType(source, R.id.battery6, "field 'battery6'", TextView.class);
    target.battery7 = Utils.findRequiredViewAsType(source, R.id.battery7, "field 'battery7'", TextView.class);
    target.battery8 = Utils.findRequiredViewAsType(source, R.id.battery8, "field 'battery8'", TextView.class);
    target.battery9 = Utils.findRequiredViewAsType(source, R.id.battery9, "field 'battery9'", TextView.class);
    target.battery10 = Utils.findRequiredViewAsType(source, R.id.battery10, "field 'battery10'", TextView.class);
    target.electricQuantityTxt = Utils.findRequiredViewAsType(source, R.id.electric_quantity_txt, "field 'electricQuantityTxt'", TextView.class);
    target.carNoTxt = Utils.findRequiredViewAsType(source, R.id.car_no_txt, "field 'carNoTxt'", TextView.class);
    target.carNameTxt = Utils.findRequiredViewAsType(source, R.id.car_name_txt, "field 'carNameTxt'", TextView.class);
    target.carCheckResult = Utils.findRequiredViewAsType(source, R.id.car_check_result, "field 'carCheckResult'", TextView.class);
    target.carStopImg = Utils.findRequiredViewAsType(source, R.id.car_stop_img, "field 'carStopImg'", ImageView.class);
    target.carXihuoImg = Utils.findRequiredViewAsType(source, R.id.car_xihuo_img, "field 'carXihuoImg'", ImageView.class);
    target.carCloseImg = Utils.findRequiredViewAsType(source, R.id.car_close_img, "field 'carCloseImg'", ImageView.class);
    target.carChogndianImg = Utils.findRequiredViewAsType(source, R.id.car_chogndian_img, "field 'carChogndianImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.battery1 = null;
    target.battery2 = null;
    target.battery3 = null;
    target.battery4 = null;
    target.battery5 = null;
    target.battery6 = null;
    target.battery7 = null;
    target.battery8 = null;
    target.battery9 = null;
    target.battery10 = null;
    target.electricQuantityTxt = null;
    target.carNoTxt = null;
    target.carNameTxt = null;
    target.carCheckResult = null;
    target.carStopImg = null;
    target.carXihuoImg = null;
    target.carCloseImg = null;
    target.carChogndianImg = null;
    target.loginBtn = null;

    // The listeners capture target, so removing them stops later taps from reaching onViewClicked
    // after unbinding.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
