/*
 * Binds BuyCardActivity's title bar, purchase details, gallery pager, web view and button to its
 * layout. Three views get debounced click listeners and are kept in their own fields: left_btn and
 * login_btn pass the clicked view to target.onViewClicked, while right1_text calls a no-argument
 * onViewClicked, so the activity needs both overloads. unbind nulls every bound field and then
 * removes those three listeners.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hucanhui.gallerlib.GallerViewPager;
import com.lorsalin.exercisecar.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  private View view2131689837;

  private View view2131689842;

  private View view2131689858;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardActivity_ViewBinding(final BuyCardActivity target, View source) {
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
    // right_text only gets a field here; on this screen it is right1_text that is clickable.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right1_text, "field 'right1Text' and method 'onViewClicked'");
    target.right1Text = Utils.castView(view, R.id.right1_text, "field 'right1Text'", TextView.class);
    view2131689842 = view;
    // This listener drops the clicked view and calls the no-argument onViewClicked, so renaming or
    // removing that overload breaks this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.activateBuytimeTxt = Utils.findRequiredViewAsType(source, R.id.activate_buytime_txt, "field 'activateBuytimeTxt'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount_txt, "field 'amountTxt'", TextView.class);
    target.bugLyout = Utils.findRequiredViewAsType(source, R.id.bug_lyout, "field 'bugLyout'", LinearLayout.class);
    // viewPager must be a GallerViewPager and webView a WebView in the layout; a type mismatch
    // throws an IllegalStateException naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", GallerViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
    BuyCardActivity target = this.target;
    // Throws on a second call, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.activateBuytimeTxt = null;
    target.amountTxt = null;
    target.bugLyout = null;
    target.viewPager = null;
    target.webView = null;
    target.loginBtn = null;

    // Listeners are removed last, so the three kept views stop holding the anonymous listeners
    // that capture the activity.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
