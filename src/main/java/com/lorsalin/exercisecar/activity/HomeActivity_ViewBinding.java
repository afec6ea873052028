/*
 * Binds HomeActivity's map view, title bar, side drawer with seven menu buttons, history and share
 * controls and header to the layout, and wires fifteen debounced click listeners to four handler
 * methods. Most clickable views pass themselves to target.onViewClicked, so that method must
 * branch on the view; history_txt calls onViewClicked1, activity_img calls onViewClicked11 and
 * imageView calls a no-argument onViewClicked. Each clickable view is kept in its own view field
 * of this object. unbind nulls all the target's fields and then removes these fifteen listeners in
 * the order they were set.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131689837;

  private View view2131689841;

  private View view2131689872;

  private View view2131689877;

  private View view2131689878;

  private View view2131689879;

  private View view2131689880;

  private View view2131689881;

  private View view2131689883;

  private View view2131689882;

  private View view2131689876;

  private View view2131689869;

  private View view2131689874;

  private View view2131689870;

  private View view2131689858;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the decor view, so the activity must have set its content, including the map and
    // drawer, before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root that contains these ids; the one-argument form passes the decor view.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // mapView is bound first and must be a com.amap.api.maps.MapView; any other widget under the
    // map id makes the cast throw.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    // Each anonymous listener captures the final target, which is why unbind must clear them all;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // right_text is clickable on this screen, while right1_text below only gets a field.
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
    view = Utils.findRequiredView(source, R.id.location_img, "field 'locationImg' and method 'onViewClicked'");
    target.locationImg = Utils.castView(view, R.id.location_img, "field 'locationImg'", ImageView.class);
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be a support DrawerLayout; this binding only stores it and sets no listener on it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // All seven menu entries must be Button views in the layout; each passes itself to
    // onViewClicked, which has to handle every one of them.
    view = Utils.findRequiredView(source, R.id.menu_txt1, "field 'menuTxt1' and method 'onViewClicked'");
    target.menuTxt1 = Utils.castView(view, R.id.menu_txt1, "field 'menuTxt1'", Button.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt2, "field 'menuTxt2' and method 'onViewClicked'");
    target.menuTxt2 = Utils.castView(view, R.id.menu_txt2, "field 'menuTxt2'", Button.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt3, "field 'menuTxt3' and method 'onViewClicked'");
    target.menuTxt3 = Utils.castView(view, R.id.menu_txt3, "field 'menuTxt3'", Button.class);
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt4, "field 'menuTxt4' and method 'onViewClicked'");
    target.menuTxt4 = Utils.castView(view, R.id.menu_txt4, "field 'menuTxt4'", Button.class);
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt5, "field 'menuTxt5' and method 'onViewClicked'");
    target.menuTxt5 = Utils.castView(view, R.id.menu_txt5, "field 'menuTxt5'", Button.class);
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // menu_txt6 goes into view2131689883 and menu_txt7 into view2131689882; unbind clears them
    // through these same fields, so any edit must keep each view paired with its field.
    view = Utils.findRequiredView(source, R.id.menu_txt6, "field 'menuTxt6' and method 'onViewClicked'");
    target.menuTxt6 = Utils.castView(view, R.id.menu_txt6, "field 'menuTxt6'", Button.class);
    view2131689883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_txt7, "field 'menuTxt7' and method 'onViewClicked'");
    target.menuTxt7 = Utils.castView(view, R.id.menu_txt7, "field 'menuTxt7'", Button.class);
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // history_txt has its own handler, onViewClicked1, which gets no view argument.
    view = Utils.findRequiredView(source, R.id.history_txt, "field 'historyTxt' and method 'onViewClicked1'");
    target.historyTxt = Utils.castView(view, R.id.history_txt, "field 'historyTxt'", TextView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    // nc_txt only gets a field and no listener.
    target.ncTxt = Utils.findRequiredViewAsType(source, R.id.nc_txt, "field 'ncTxt'", TextView.class);
    // activity_img goes to onViewClicked11, also without the view, so renaming either numbered
    // handler in the activity breaks this class.
    view = Utils.findRequiredView(source, R.id.activity_img, "field 'activityImg' and method 'onViewClicked11'");
    target.activityImg = Utils.castView(view, R.id.activity_img, "field 'activityImg'", ImageView.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked11();
      }
    });
    // imageView calls the no-argument onViewClicked overload, unlike most views, which use the one
    // taking a View.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view2131689874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // auth_lyout and home_header_lyout are bound as LinearLayout and get no listener here.
    target.authLyout = Utils.findRequiredViewAsType(source, R.id.auth_lyout, "field 'authLyout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_share, "field 'activityShare' and method 'onViewClicked'");
    // activity_share passes itself to onViewClicked like most clickable views.
    target.activityShare = Utils.castView(view, R.id.activity_share, "field 'activityShare'", ImageView.class);
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_btn must be a Button; it also passes itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; if any earlier lookup throws, binding stops there and the fields
    // after it stay unset.
    target.homeHeaderLyout = Utils.findRequiredViewAsType(source, R.id.home_header_lyout, "field 'homeHeaderLyout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three bound fields of the target are nulled so the activity no longer holds the
    // views.
    target.mapView = null;
    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.locationImg = null;
    target.drawerLayout = null;
    target.menuTxt1 = null;
    target.menuTxt2 = null;
    target.menuTxt3 = null;
    target.menuTxt4 = null;
    target.menuTxt5 = null;
    target.menuTxt6 = null;
    target.menuTxt7 = null;
    target.historyTxt = null;
    target.ncTxt = null;
    target.activityImg = null;
    target.imageView = null;
    target.authLyout = null;
    target.activityShare = null;
    target.loginBtn = null;
    target.homeHeaderLyout = null;

    // Each of the fifteen kept views loses its listener, which drops the anonymous listeners and
    // the activity they captured; a newly bound clickable view that is left out here keeps its
    // listener attached.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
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
    view2131689883.setOnClickListener(null);
    view2131689883 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689874.setOnClickListener(null);
    view2131689874 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
