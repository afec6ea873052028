/*
 * Connects UserEditNCActivity's view fields to the views in its layout and sends taps on left_btn
 * and right_text to the activity's onViewClicked(View). The constructor finds and casts every view
 * and attaches the two listeners. unbind() undoes this and may run only once. The view2131689837
 * and view2131689841 fields keep the two clickable views so their listeners can still be removed
 * after the activity's fields are nulled.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.view.EditTextField;

public class UserEditNCActivity_ViewBinding implements Unbinder {
  private UserEditNCActivity target;

  private View view2131689837;

  private View view2131689841;

  @UiThread
  public UserEditNCActivity_ViewBinding(UserEditNCActivity target) {
    // Searches from the window's decor view, so this must run after setContentView; before that
    // the required views are absent and findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditNCActivity_ViewBinding(final UserEditNCActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    // Both listeners pass the tapped view, so onViewClicked must tell the two buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditTextField.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditNCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.loginPhoneEdt = null;

    // Uses the saved views because the activity's fields were nulled above; dropping the listeners
    // stops the views holding the activity through them.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
  }
}
