package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.view.EditTextField;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131689852;

  private View view2131689858;

  private View view2131689885;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.login_yzm_edt, "field 'loginYzmEdt' and method 'onViewClicked'");
    target.loginYzmEdt = Utils.castView(view, R.id.login_yzm_edt, "field 'loginYzmEdt'", TextView.class);
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'loginPasswordEdt'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_txt, "field 'xieyiTxt' and method 'onViewClicked'");
    target.xieyiTxt = Utils.castView(view, R.id.xieyi_txt, "field 'xieyiTxt'", TextView.class);
    view2131689885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loginCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'loginCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.loginYzmEdt = null;
    target.loginPasswordEdt = null;
    target.loginBtn = null;
    target.xieyiTxt = null;
    target.loginCheckbox = null;

    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
