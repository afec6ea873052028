/*
 * Connects UserInfoActivity's eleven view fields to its layout and sends taps on the back button,
 * head image and the five text rows to the activity's onViewClicked. The constructor finds and
 * casts each view, and for each of the seven clickable ones it also keeps the view in a view…
 * field and attaches a debounced listener. unbind() nulls the activity's fields first, then uses
 * those saved views to remove the listeners. A second call to unbind() throws.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131689837;

  private View view2131689933;

  private View view2131689875;

  private View view2131689996;

  private View view2131689992;

  private View view2131689994;

  private View view2131689997;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Looks up views under the window's decor view, so the activity must have called
    // setContentView first or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, using the quoted field
    // and method text in its message; castView throws when the view is not the named type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked(), unlike the other six listeners, so the activity
        // needs both overloads.
        target.onViewClicked();
      }
    });
    // These four views are bound without listeners, so unbind() only nulls their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    view2131689933 = view;
    // From here on every listener passes the tapped view to onViewClicked(View), which has to
    // branch on its id to handle five different rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nc_txt, "field 'ncTxt' and method 'onViewClicked'");
    target.ncTxt = Utils.castView(view, R.id.nc_txt, "field 'ncTxt'", TextView.class);
    view2131689875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_txt, "field 'cityTxt' and method 'onViewClicked'");
    target.cityTxt = Utils.castView(view, R.id.city_txt, "field 'cityTxt'", TextView.class);
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_txt, "field 'wxTxt' and method 'onViewClicked'");
    target.wxTxt = Utils.castView(view, R.id.wx_txt, "field 'wxTxt'", TextView.class);
    view2131689992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wb_txt, "field 'wbTxt' and method 'onViewClicked'");
    target.wbTxt = Utils.castView(view, R.id.wb_txt, "field 'wbTxt'", TextView.class);
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt' and method 'onViewClicked'");
    target.phoneTxt = Utils.castView(view, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view2131689997 = view;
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
    UserInfoActivity target = this.target;
    // Throws instead of returning, so calling unbind() twice shows up at once rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.headImg = null;
    target.ncTxt = null;
    target.cityTxt = null;
    target.wxTxt = null;
    target.wbTxt = null;
    target.phoneTxt = null;

    // Each saved view gives up its listener here, since the matching activity fields are already
    // null at this point.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689875.setOnClickListener(null);
    view2131689875 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
    view2131689992.setOnClickListener(null);
    view2131689992 = null;
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
  }
}
