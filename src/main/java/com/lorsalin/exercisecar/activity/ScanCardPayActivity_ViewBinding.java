/*
 * Binds ScanCardPayActivity's header views, image, text field and two check boxes to views found
 * by id. Only the left button gets a click handler, which calls onViewClicked(View). Each lookup
 * throws if the view is missing or has another type, so the layout must contain every id used
 * here. unbind clears all the fields and that single listener, and it refuses to run twice.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;

public class ScanCardPayActivity_ViewBinding implements Unbinder {
  private ScanCardPayActivity target;

  /**
   * The only view this binding gives a listener, kept so unbind can detach it.
   */
  private View view2131689837;

  @UiThread
  public ScanCardPayActivity_ViewBinding(ScanCardPayActivity target) {
    // The decor view is the search root, so call this after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCardPayActivity_ViewBinding(final ScanCardPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    // Clicks arriving before the debounce reset runs are dropped. The rest reach onViewClicked
    // with the clicked view.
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
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.activateBuytimeTxt = Utils.findRequiredViewAsType(source, R.id.activate_buytime_txt, "field 'activateBuytimeTxt'", TextView.class);
    // Both check boxes are stored as fields with no listener attached here, so unbind has only
    // their references to clear.
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'wxCheck'", CheckBox.class);
    target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCardPayActivity target = this.target;
    // Throws on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.img = null;
    target.activateBuytimeTxt = null;
    target.wxCheck = null;
    target.zfbCheck = null;

    // The listener is detached through the stored view, since target.leftBtn has already been set
    // to null above.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
  }
}
