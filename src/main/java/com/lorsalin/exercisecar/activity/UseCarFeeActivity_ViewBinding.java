/*
 * Binds a UseCarFeeActivity's view fields to the views found under a root view, and sends clicks
 * on seven of them to the activity's onViewClicked(View). The constructor fills every field in
 * order. A required lookup that finds no view throws, so the layout must contain every listed id.
 * The seven click views are also kept in this object's own fields so that unbind can detach their
 * listeners after it nulls the activity's fields. unbind works once and throws on a second call.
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

public class UseCarFeeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UseCarFeeActivity target;

  /**
   * These seven fields hold the views that got click listeners, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View view2131689644;

  private View view2131689645;

  private View view2131689772;

  private View view2131689773;

  private View view2131689774;

  private View view2131689775;

  private View view2131689652;

  @UiThread
  public UseCarFeeActivity_ViewBinding(UseCarFeeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content of the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarFeeActivity_ViewBinding(final UseCarFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // same field description if it is not.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689644 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before it re-enables
    // itself on the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views forward to this same handler, so the activity must tell them
        // apart by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for the fields
    // that need no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.shiduanTxt = Utils.findRequiredViewAsType(source, R.id.shiduan_txt, "field 'shiduanTxt'", TextView.class);
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.fee_txt, "field 'feeTxt'", TextView.class);
    target.chaochuTxt = Utils.findRequiredViewAsType(source, R.id.chaochu_txt, "field 'chaochuTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wangdian_lyout, "field 'wangdianLyout' and method 'onViewClicked'");
    target.wangdianLyout = Utils.castView(view, R.id.wangdian_lyout, "field 'wangdianLyout'", LinearLayout.class);
    view2131689772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten battery views are bound one by one, each to its own field.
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
    view = Utils.findRequiredView(source, R.id.kaimen_relyout, "field 'kaimenRelyout' and method 'onViewClicked'");
    target.kaimenRelyout = Utils.castView(view, R.id.kaimen_relyout, "field 'kaimenRelyout'", RelativeLayout.class);
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suomen_relyout, "field 'suomenRelyout' and method 'onViewClicked'");
    target.suomenRelyout = Utils.castView(view, R.id.suomen_relyout, "field 'suomenRelyout'", RelativeLayout.class);
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mingdi_relyout, "field 'mingdiRelyout' and method 'onViewClicked'");
    target.mingdiRelyout = Utils.castView(view, R.id.mingdi_relyout, "field 'mingdiRelyout'", RelativeLayout.class);
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any earlier lookup throws, the fields bound before it stay assigned and this one is never
    // reached.
    target.feeLyout = Utils.findRequiredViewAsType(source, R.id.fee_lyout, "field 'feeLyout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is set
    // to null.
    UseCarFeeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, including the views that
    // have click listeners.
    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.shiduanTxt = null;
    target.feeTxt = null;
    target.chaochuTxt = null;
    target.wangdianLyout = null;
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
    target.kaimenRelyout = null;
    target.suomenRelyout = null;
    target.mingdiRelyout = null;
    target.loginBtn = null;
    target.feeLyout = null;

    // Detaching each listener matters because every anonymous listener captures the activity; the
    // view field is then nulled too.
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
    view2131689645.setOnClickListener(null);
    view2131689645 = null;
    view2131689772.setOnClickListener(null);
    view2131689772 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
  }
}
