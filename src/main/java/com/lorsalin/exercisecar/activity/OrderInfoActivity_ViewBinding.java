/*
 * Binds OrderInfoActivity's fields to the views of its layout and sends clicks on the back button
 * and the login button to the activity's onViewClicked, which tells them apart by view id. The
 * constructor fills every field from the source view tree and fails fast if an id is missing or
 * has the wrong type. unbind clears the same fields, drops the activity reference and detaches
 * both listeners. After unbind the binding cannot be reused, and a second call to unbind throws.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.exercisecar.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View leftBtnView;
  /**
   * Held only so unbind can remove the login button's listener after the activity field is
   * cleared.
   */
  private View loginBtnView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // This description text goes into the exception thrown when left_btn is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // Debouncing drops a click that arrives while an earlier click's re-enable is still queued on
    // the main thread, so a fast double tap on back or settle calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carNoTxt = Utils.findRequiredViewAsType(source, R.id.car_no_txt, "field 'carNoTxt'", TextView.class);
    target.carNameTxt = Utils.findRequiredViewAsType(source, R.id.car_name_txt, "field 'carNameTxt'", TextView.class);
    target.carXbTxt = Utils.findRequiredViewAsType(source, R.id.car_xb_txt, "field 'carXbTxt'", TextView.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'startTimeTxt'", TextView.class);
    target.startEndTxt = Utils.findRequiredViewAsType(source, R.id.start_end_txt, "field 'startEndTxt'", TextView.class);
    target.startDistanceTxt = Utils.findRequiredViewAsType(source, R.id.start_distance_txt, "field 'startDistanceTxt'", TextView.class);
    // feeLyout must be a LinearLayout, since the activity appends inflated fee rows to it.
    target.feeLyout = Utils.findRequiredViewAsType(source, R.id.fee_lyout, "field 'feeLyout'", LinearLayout.class);
    target.startZhengjiaTxt = Utils.findRequiredViewAsType(source, R.id.start_zhengjia_txt, "field 'startZhengjiaTxt'", TextView.class);
    target.startChaochuTxt = Utils.findRequiredViewAsType(source, R.id.start_chaochu_txt, "field 'startChaochuTxt'", TextView.class);
    target.startGognjiTxt = Utils.findRequiredViewAsType(source, R.id.start_gognji_txt, "field 'startGognjiTxt'", TextView.class);
    target.startFeeTxt = Utils.findRequiredViewAsType(source, R.id.start_fee_txt, "field 'startFeeTxt'", TextView.class);
    target.startCardTxt = Utils.findRequiredViewAsType(source, R.id.start_card_txt, "field 'startCardTxt'", TextView.class);
    target.startSanfangTxt = Utils.findRequiredViewAsType(source, R.id.start_sanfang_txt, "field 'startSanfangTxt'", TextView.class);
    // The login button is bound the same way as the back button: the view is kept in a field so
    // its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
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
    OrderInfoActivity target = this.target;
    // Throws on a second call, once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.carImg = null;
    target.carNoTxt = null;
    target.carNameTxt = null;
    target.carXbTxt = null;
    target.startTimeTxt = null;
    target.startEndTxt = null;
    target.startDistanceTxt = null;
    target.feeLyout = null;
    target.startZhengjiaTxt = null;
    target.startChaochuTxt = null;
    target.startGognjiTxt = null;
    target.startFeeTxt = null;
    target.startCardTxt = null;
    target.startSanfangTxt = null;
    // Every field is nulled so the activity no longer holds references to its views after unbind.
    target.loginBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    // Detaching the listener drops the anonymous class, which captured the final target parameter
    // and would otherwise keep the activity reachable from the view.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
