/*
 * Binds CardActivateActivity's title bar, three status text views and its button to the layout,
 * and forwards clicks on left_btn and login_btn to target.onViewClicked with the clicked view, so
 * that method must branch on the view. Those two views are kept in view2131689837 and
 * view2131689858, which unbind uses to remove the listeners after nulling the target's fields.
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

public class CardActivateActivity_ViewBinding implements Unbinder {
  private CardActivateActivity target;

  private View view2131689837;

  private View view2131689858;

  @UiThread
  public CardActivateActivity_ViewBinding(CardActivateActivity target) {
    // The decor view is the root that is searched, so this only works after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivateActivity_ViewBinding(final CardActivateActivity target, View source) {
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
    // right_text and right1_text are looked up only for their fields; clicks on them reach no
    // handler from this class.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    // Each findRequiredViewAsType throws if the id is missing or is not a TextView, so the layout
    // must keep all three activation text views.
    target.activateBuytimeTxt = Utils.findRequiredViewAsType(source, R.id.activate_buytime_txt, "field 'activateBuytimeTxt'", TextView.class);
    target.activateTimeTxt = Utils.findRequiredViewAsType(source, R.id.activate_time_txt, "field 'activateTimeTxt'", TextView.class);
    target.activateStatuTxt = Utils.findRequiredViewAsType(source, R.id.activate_statu_txt, "field 'activateStatuTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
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
    CardActivateActivity target = this.target;
    // A second unbind throws; the target field is cleared first so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.activateBuytimeTxt = null;
    target.activateTimeTxt = null;
    target.activateStatuTxt = null;
    target.loginBtn = null;

    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    // Clearing the button's listener drops the reference it holds to the activity.
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
