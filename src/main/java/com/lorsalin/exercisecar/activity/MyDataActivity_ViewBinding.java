/*
 * Wires MyDataActivity's fields to views in its layout and sends two kinds of click back to it.
 * The constructor looks up each view by id under the source view and stores it in the activity's
 * matching field. It attaches debouncing click listeners to the back button and the history text,
 * and both listeners call target.onViewClicked. unbind reverses this: it clears the activity
 * reference and every bound field, then detaches both listeners, and it may run only once per
 * binding.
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
import com.lorsalin.exercisecar.view.CompletedView;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads this to detect a second call.
   */
  private MyDataActivity target;

  /**
   * Kept so unbind can still reach the view to detach its click listener after the activity's
   * leftBtn field has been nulled.
   */
  private View leftBtnView;
  private View historyTxtView;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // The decor view is the window's root, so every id in the content layout lies under it; the
    // activity must already have called setContentView or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without left_btn fails at bind time rather than with a later null pointer.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView throws if the view found under left_btn is not an ImageView.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // The debouncing listener drops a click on any debounced view while an earlier click's
    // re-enable is still queued on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.history_txt, "field 'historyTxt' and method 'onViewClicked'");
    target.historyTxt = Utils.castView(view, R.id.history_txt, "field 'historyTxt'", TextView.class);
    historyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLongTxt = Utils.findRequiredViewAsType(source, R.id.time_long_txt, "field 'timeLongTxt'", TextView.class);
    target.lichengTxt = Utils.findRequiredViewAsType(source, R.id.licheng_txt, "field 'lichengTxt'", TextView.class);
    target.chengzhangTxt = Utils.findRequiredViewAsType(source, R.id.chengzhang_txt, "field 'chengzhangTxt'", TextView.class);
    target.chenghaoTxt = Utils.findRequiredViewAsType(source, R.id.chenghao_txt, "field 'chenghaoTxt'", TextView.class);
    target.shichangTxt = Utils.findRequiredViewAsType(source, R.id.shichang_txt, "field 'shichangTxt'", TextView.class);
    target.lxLichengTxt = Utils.findRequiredViewAsType(source, R.id.lx_licheng_txt, "field 'lxLichengTxt'", TextView.class);
    target.lxZhanbiTxt = Utils.findRequiredViewAsType(source, R.id.lx_zhanbi_txt, "field 'lxZhanbiTxt'", TextView.class);
    target.jiasuTxt = Utils.findRequiredViewAsType(source, R.id.jiasu_txt, "field 'jiasuTxt'", TextView.class);
    target.jiansuTxt = Utils.findRequiredViewAsType(source, R.id.jiansu_txt, "field 'jiansuTxt'", TextView.class);
    target.chaosuTxt = Utils.findRequiredViewAsType(source, R.id.chaosu_txt, "field 'chaosuTxt'", TextView.class);
    target.zhuanwanTxt = Utils.findRequiredViewAsType(source, R.id.zhuanwan_txt, "field 'zhuanwanTxt'", TextView.class);
    target.pingfenTxt = Utils.findRequiredViewAsType(source, R.id.pingfen_txt, "field 'pingfenTxt'", TextView.class);
    target.pingfenContentTxt = Utils.findRequiredViewAsType(source, R.id.pingfen_content_txt, "field 'pingfenContentTxt'", TextView.class);
    // The three tasksView ids must be CompletedView instances in the layout; any other view type
    // with these ids fails the cast here.
    target.tasksView1 = Utils.findRequiredViewAsType(source, R.id.tasks_view1, "field 'tasksView1'", CompletedView.class);
    target.tasksView2 = Utils.findRequiredViewAsType(source, R.id.tasks_view2, "field 'tasksView2'", CompletedView.class);
    target.tasksView3 = Utils.findRequiredViewAsType(source, R.id.tasks_view3, "field 'tasksView3'", CompletedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind on the same instance throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.historyTxt = null;
    target.timeLongTxt = null;
    target.lichengTxt = null;
    target.chengzhangTxt = null;
    target.chenghaoTxt = null;
    target.shichangTxt = null;
    target.lxLichengTxt = null;
    target.lxZhanbiTxt = null;
    target.jiasuTxt = null;
    target.jiansuTxt = null;
    target.chaosuTxt = null;
    target.zhuanwanTxt = null;
    target.pingfenTxt = null;
    target.pingfenContentTxt = null;
    target.tasksView1 = null;
    target.tasksView2 = null;
    target.tasksView3 = null;

    // Listeners are removed through the stored references, so the views stop calling back into an
    // activity whose fields are already null.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    historyTxtView.setOnClickListener(null);
    historyTxtView = null;
  }
}
