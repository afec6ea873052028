/*
 * Binds SelectCarTimeActivity's header, start and end time rows, calendar view, grid and
 * RecyclerView to views found by id. It wires four clickable views to three different handlers on
 * the activity: the left button calls onViewClicked(), the right text calls onViewClicked1(), and
 * both time rows call onViewClicked(View). The constructor fills the activity's fields in
 * layout-id order, and each missing or mistyped view throws at once. unbind clears every field and
 * the four listeners, and it may run only once.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import com.lorsalin.exercisecar.R;

public class SelectCarTimeActivity_ViewBinding implements Unbinder {
  private SelectCarTimeActivity target;

  /**
   * This and the next three fields hold the clickable views (left button, right text, start row,
   * end row) so unbind can remove their listeners.
   */
  private View view2131689837;

  private View view2131689841;

  private View view2131689924;

  private View view2131689925;

  @UiThread
  public SelectCarTimeActivity_ViewBinding(SelectCarTimeActivity target) {
    // Uses the window's decor view, so the activity must have set its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTimeActivity_ViewBinding(final SelectCarTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, an overload separate from the onViewClicked(View)
        // used by the time rows. Changing one signature leaves the other binding unaffected.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked1'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The right text has its own handler, onViewClicked1, which receives no view.
        target.onViewClicked1();
      }
    });
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time_lyout, "field 'startTimeLyout' and method 'onViewClicked'");
    target.startTimeLyout = Utils.castView(view, R.id.start_time_lyout, "field 'startTimeLyout'", LinearLayout.class);
    view2131689924 = view;
    // The start and end rows share onViewClicked(View). The passed view is the only thing the
    // activity receives to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'startTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_lyout, "field 'endTimeLyout' and method 'onViewClicked'");
    target.endTimeLyout = Utils.castView(view, R.id.end_time_lyout, "field 'endTimeLyout'", LinearLayout.class);
    view2131689925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'endTimeTxt'", TextView.class);
    // The calendar view comes from an external library. Like the grid and the RecyclerView, it is
    // stored with no listener, and its lookup throws if the layout holds a different type under
    // this id.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", GregorianLunarCalendarView.class);
    target.dateGridview = Utils.findRequiredViewAsType(source, R.id.date_gridview, "field 'dateGridview'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTimeActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.startTimeLyout = null;
    target.startTimeTxt = null;
    target.endTimeLyout = null;
    target.endTimeTxt = null;
    target.calendarView = null;
    target.dateGridview = null;
    target.recyclerView = null;

    // All four listeners are detached through the stored views, because the activity's fields were
    // nulled just above.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
  }
}
