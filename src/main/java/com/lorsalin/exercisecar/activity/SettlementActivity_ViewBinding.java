/*
 * Binds SettlementActivity's header, fee and amount text views, map view and fee layout to views
 * found by id. Clicks on the left button, the right text and the login button all go to
 * onViewClicked(View). The activity tells the three apart by the view it is passed. unbind clears
 * every field and the three listeners, and a second call throws.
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
import com.amap.api.maps.MapView;
import com.lorsalin.exercisecar.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  /**
   * This field and the next two keep the three clickable views so their listeners can be removed
   * after the activity's fields are cleared.
   */
  private View view2131689837;

  private View view2131689841;

  private View view2131689858;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The right text forwards to the same onViewClicked(View) as the left button. The
        // debouncing listener drops repeat clicks that arrive before its posted reset runs.
        target.onViewClicked(p0);
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.fee_txt, "field 'feeTxt'", TextView.class);
    target.xbiTxt = Utils.findRequiredViewAsType(source, R.id.xbi_txt, "field 'xbiTxt'", TextView.class);
    target.moneryTxt = Utils.findRequiredViewAsType(source, R.id.monery_txt, "field 'moneryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login button is the third view routed to the shared handler.
        target.onViewClicked(p0);
      }
    });
    // The map view's id is map while its field is mapView. The description string names the field,
    // so a failed lookup reports mapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.feeLyout = Utils.findRequiredViewAsType(source, R.id.fee_lyout, "field 'feeLyout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.feeTxt = null;
    target.xbiTxt = null;
    target.moneryTxt = null;
    target.loginBtn = null;
    target.mapView = null;
    target.feeLyout = null;

    // The listeners are removed through the held views, since the activity's own fields are
    // already null.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
