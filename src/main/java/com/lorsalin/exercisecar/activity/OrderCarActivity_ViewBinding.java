package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;

public class OrderCarActivity_ViewBinding implements Unbinder {
  private OrderCarActivity target;

  private View view2131689858;

  private View view2131689904;

  @UiThread
  public OrderCarActivity_ViewBinding(OrderCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCarActivity_ViewBinding(final OrderCarActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgview = Utils.findRequiredView(source, R.id.bgview, "field 'bgview'");
    view = Utils.findRequiredView(source, R.id.finish_img, "method 'onViewClicked'");
    view2131689904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.loginBtn = null;
    target.bgview = null;

    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
  }
}
