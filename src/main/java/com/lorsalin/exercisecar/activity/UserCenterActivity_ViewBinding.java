/*
 * Binds UserCenterActivity's header, profile fields and five menu layouts to views found by id,
 * plus one extra layout that gets only a click listener. Clicks are split across five handlers.
 * The left button, the account layout and the extra layout call onViewClicked(View). The history,
 * auth, account and deposit-named layouts call onViewClickedtime(), onViewClicked(),
 * onViewClicked11() and onViewClicked1(). The seven clickable views are kept here so unbind can
 * detach their listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * This field and the following six hold the clickable views, in the order they are bound below.
   */
  private View view2131689837;

  private View view2131689753;

  private View view2131689991;

  private View view2131689871;

  private View view2131689995;

  private View view2131689993;

  private View view2131689779;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // The decor view is searched, so the layout must be set on the activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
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
    view = Utils.findRequiredView(source, R.id.myaccount_lyout, "field 'myaccountLyout' and method 'onViewClicked'");
    target.myaccountLyout = Utils.castView(view, R.id.myaccount_lyout, "field 'myaccountLyout'", LinearLayout.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The account layout shares onViewClicked(View) with the left button and the extra layout.
        // The passed view is how the activity tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_time_lyout, "field 'historyTimeLyout' and method 'onViewClickedtime'");
    target.historyTimeLyout = Utils.castView(view, R.id.history_time_lyout, "field 'historyTimeLyout'", LinearLayout.class);
    view2131689991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The history layout has its own handler, which receives no view.
        target.onViewClickedtime();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_lyout, "field 'authLyout' and method 'onViewClicked'");
    target.authLyout = Utils.castView(view, R.id.auth_lyout, "field 'authLyout'", LinearLayout.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, an overload distinct from onViewClicked(View)
        // above.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_lyout, "field 'accountLyout' and method 'onViewClicked11'");
    target.accountLyout = Utils.castView(view, R.id.account_lyout, "field 'accountLyout'", LinearLayout.class);
    view2131689995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The account layout routes to onViewClicked11, a separate handler from the others.
        target.onViewClicked11();
      }
    });
    view = Utils.findRequiredView(source, R.id.yajin_lyout, "field 'yajinLyout' and method 'onViewClicked1'");
    target.yajinLyout = Utils.castView(view, R.id.yajin_lyout, "field 'yajinLyout'", LinearLayout.class);
    view2131689993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The yajin layout calls onViewClicked1 with no argument.
        target.onViewClicked1();
      }
    });
    target.wxTxt = Utils.findRequiredViewAsType(source, R.id.wx_txt, "field 'wxTxt'", TextView.class);
    target.wbTxt = Utils.findRequiredViewAsType(source, R.id.wb_txt, "field 'wbTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.ncTxt = Utils.findRequiredViewAsType(source, R.id.nc_txt, "field 'ncTxt'", TextView.class);
    target.ncTime = Utils.findRequiredViewAsType(source, R.id.nc_time, "field 'ncTime'", TextView.class);
    // This layout is never stored on the activity. Only its click listener is set, so this
    // binding's field is the sole reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.other_lyout, "method 'onViewClicked'");
    view2131689779 = view;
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
    UserCenterActivity target = this.target;
    // The null check on target turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.myaccountLyout = null;
    target.historyTimeLyout = null;
    target.authLyout = null;
    target.accountLyout = null;
    target.yajinLyout = null;
    target.wxTxt = null;
    target.wbTxt = null;
    target.headImg = null;
    target.ncTxt = null;
    target.ncTime = null;

    // All seven listeners are detached through the stored views, including the extra layout that
    // has no activity field.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689991.setOnClickListener(null);
    view2131689991 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689995.setOnClickListener(null);
    view2131689995 = null;
    view2131689993.setOnClickListener(null);
    view2131689993 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
  }
}
