/*
 * Binds UseCarActivity's drawer, five menu entries, header, profile views, background view,
 * ViewPager and login button to views found by id. Nine views get debounced click listeners, and
 * they route to three handlers. The five menu entries, the left button and the right text call
 * onViewClicked1(View). The background view calls onViewClicked(), and the login button calls
 * onViewClicked(View). Every clickable view is also stored here so unbind can detach its listener
 * after clearing the activity's fields, and unbind throws if called twice.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsalin.exercisecar.R;

public class UseCarActivity_ViewBinding implements Unbinder {
  private UseCarActivity target;

  /**
   * This field and the next four hold menu entries one to five for listener removal in unbind.
   */
  private View view2131689877;

  private View view2131689878;

  private View view2131689879;

  private View view2131689880;

  private View view2131689881;

  /**
   * The left button, right text, background view and login button follow in the next fields.
   */
  private View view2131689837;

  private View view2131689841;

  private View view2131689903;

  private View view2131689858;

  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target) {
    // Searches the window's decor view, which must already contain the layout with the drawer and
    // every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarActivity_ViewBinding(final UseCarActivity target, View source) {
    this.target = target;

    View view;
    // The drawer is stored without a listener, so unbind has only the field to clear.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_txt1, "field 'menuTxt1' and method 'onViewClicked1'");
    target.menuTxt1 = Utils.castView(view, R.id.menu_txt1, "field 'menuTxt1'", TextView.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five menu entries share onViewClicked1(View). The passed view is what lets the
        // activity tell which entry was tapped.
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt2, "field 'menuTxt2' and method 'onViewClicked1'");
    target.menuTxt2 = Utils.castView(view, R.id.menu_txt2, "field 'menuTxt2'", TextView.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt3, "field 'menuTxt3' and method 'onViewClicked1'");
    target.menuTxt3 = Utils.castView(view, R.id.menu_txt3, "field 'menuTxt3'", TextView.class);
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt4, "field 'menuTxt4' and method 'onViewClicked1'");
    target.menuTxt4 = Utils.castView(view, R.id.menu_txt4, "field 'menuTxt4'", TextView.class);
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt5, "field 'menuTxt5' and method 'onViewClicked1'");
    target.menuTxt5 = Utils.castView(view, R.id.menu_txt5, "field 'menuTxt5'", TextView.class);
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked1'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left button goes to onViewClicked1 along with the menu entries, not to onViewClicked
        // like the left buttons of the other bindings here.
        target.onViewClicked1(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked1'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ncTxt = Utils.findRequiredViewAsType(source, R.id.nc_txt, "field 'ncTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bgview, "field 'bgview' and method 'onViewClicked'");
    // Stored as a plain View with no castView, so any view type under this id is accepted.
    target.bgview = view;
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The background view calls the no-argument onViewClicked, an overload separate from the
        // onViewClicked(View) used by the login button.
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login button passes its view to onViewClicked(View).
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.menuTxt1 = null;
    target.menuTxt2 = null;
    target.menuTxt3 = null;
    target.menuTxt4 = null;
    target.menuTxt5 = null;
    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.imageView = null;
    target.ncTxt = null;
    target.bgview = null;
    target.viewPager = null;
    target.loginBtn = null;

    // The nine listeners are removed in the same order they were set, each through its stored
    // view.
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
