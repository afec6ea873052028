/*
 * Connects ShareResultActivity's view fields and click handlers to views found by id under a root
 * view, and later disconnects them. The constructor looks up each view as a required view with the
 * expected type, stores it in the matching activity field, and attaches debouncing click listeners
 * to left_btn and right_text that call onViewClicked and onViewClicked1. It keeps those two
 * clicked views so unbind can remove their listeners. unbind nulls every field it set and the
 * target reference, so it can run only once per binding.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixs.charts.LineChartView;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.view.CompletedView;

public class ShareResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ShareResultActivity target;

  /**
   * The two views that received click listeners, kept only so unbind can remove those listeners;
   * the other bound views are held just through the activity's fields.
   */
  private View view2131689644;

  private View view2131689645;

  @UiThread
  public ShareResultActivity_ViewBinding(ShareResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs, otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResultActivity_ViewBinding(final ShareResultActivity target, View source) {
    // The target is stored first so unbind has the activity to clear even though all the lookups
    // happen afterwards in this constructor.
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout under source; the description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the same field description if
    // the type does not match.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view2131689644 = view;
    // The listener captures the final target, which keeps the activity reachable from this view
    // until unbind removes the listener. Debouncing stops a quick second tap from running the
    // handler twice, which here would start two HomeActivity launches or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fields without a click handler use the combined lookup-and-cast call, so no separate view
    // reference is kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The share button is bound the same way as the back button; a repeated tap within the
    // debounce window does not open a second share panel.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked1'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131689645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    // Every remaining field is bound with the same combined call. Each id must exist under source
    // with a compatible type, or construction fails before the activity can use any field.
    target.right1Text = Utils.findRequiredViewAsType(source, R.id.right1_text, "field 'right1Text'", TextView.class);
    target.topNavigate = Utils.findRequiredViewAsType(source, R.id.top_navigate, "field 'topNavigate'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shichangTxt = Utils.findRequiredViewAsType(source, R.id.shichang_txt, "field 'shichangTxt'", TextView.class);
    target.nichengTxt = Utils.findRequiredViewAsType(source, R.id.nicheng_txt, "field 'nichengTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.lichengTxt = Utils.findRequiredViewAsType(source, R.id.licheng_txt, "field 'lichengTxt'", TextView.class);
    target.youxiaoTimeTxt = Utils.findRequiredViewAsType(source, R.id.youxiao_time_txt, "field 'youxiaoTimeTxt'", TextView.class);
    target.youxiaoTimeZhanbiTxt = Utils.findRequiredViewAsType(source, R.id.youxiao_time_zhanbi_txt, "field 'youxiaoTimeZhanbiTxt'", TextView.class);
    target.zuigaosuduTxt = Utils.findRequiredViewAsType(source, R.id.zuigaosudu_txt, "field 'zuigaosuduTxt'", TextView.class);
    target.pingjunsuduTxt = Utils.findRequiredViewAsType(source, R.id.pingjunsudu_txt, "field 'pingjunsuduTxt'", TextView.class);
    target.lyout1 = Utils.findRequiredViewAsType(source, R.id.lyout1, "field 'lyout1'", LinearLayout.class);
    target.chaosuLeftTxt = Utils.findRequiredViewAsType(source, R.id.chaosu_left_txt, "field 'chaosuLeftTxt'", TextView.class);
    target.chaosuRightTxt = Utils.findRequiredViewAsType(source, R.id.chaosu_right_txt, "field 'chaosuRightTxt'", TextView.class);
    target.chaosuLyout = Utils.findRequiredViewAsType(source, R.id.chaosu_lyout, "field 'chaosuLyout'", LinearLayout.class);
    target.chaosuEmptyTxt = Utils.findRequiredViewAsType(source, R.id.chaosu_empty_txt, "field 'chaosuEmptyTxt'", TextView.class);
    target.lyout2 = Utils.findRequiredViewAsType(source, R.id.lyout2, "field 'lyout2'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.jiasuLeftTxt = Utils.findRequiredViewAsType(source, R.id.jiasu_left_txt, "field 'jiasuLeftTxt'", TextView.class);
    target.jiasuRightTxt = Utils.findRequiredViewAsType(source, R.id.jiasu_right_txt, "field 'jiasuRightTxt'", TextView.class);
    target.jiasuLyout = Utils.findRequiredViewAsType(source, R.id.jiasu_lyout, "field 'jiasuLyout'", LinearLayout.class);
    target.jiasuEmptyTxt = Utils.findRequiredViewAsType(source, R.id.jiasu_empty_txt, "field 'jiasuEmptyTxt'", TextView.class);
    target.jiansuLeftTxt = Utils.findRequiredViewAsType(source, R.id.jiansu_left_txt, "field 'jiansuLeftTxt'", TextView.class);
    target.jiansuRightTxt = Utils.findRequiredViewAsType(source, R.id.jiansu_right_txt, "field 'jiansuRightTxt'", TextView.class);
    target.jiansuLyout = Utils.findRequiredViewAsType(source, R.id.jiansu_lyout, "field 'jiansuLyout'", LinearLayout.class);
    target.jiansuEmptyTxt = Utils.findRequiredViewAsType(source, R.id.jiansu_empty_txt, "field 'jiansuEmptyTxt'", TextView.class);
    target.zhuanwanLeftTxt = Utils.findRequiredViewAsType(source, R.id.zhuanwan_left_txt, "field 'zhuanwanLeftTxt'", TextView.class);
    target.zhuanwanRightTxt = Utils.findRequiredViewAsType(source, R.id.zhuanwan_right_txt, "field 'zhuanwanRightTxt'", TextView.class);
    target.zhuanwanLyout = Utils.findRequiredViewAsType(source, R.id.zhuanwan_lyout, "field 'zhuanwanLyout'", LinearLayout.class);
    target.zhuanwanEmptyTxt = Utils.findRequiredViewAsType(source, R.id.zhuanwan_empty_txt, "field 'zhuanwanEmptyTxt'", TextView.class);
    target.chengzhangTxt = Utils.findRequiredViewAsType(source, R.id.chengzhang_txt, "field 'chengzhangTxt'", TextView.class);
    target.chegnzhagnLeftTxt = Utils.findRequiredViewAsType(source, R.id.chegnzhagn_left_txt, "field 'chegnzhagnLeftTxt'", TextView.class);
    target.chegnzhagnRightTxt = Utils.findRequiredViewAsType(source, R.id.chegnzhagn_right_txt, "field 'chegnzhagnRightTxt'", TextView.class);
    target.lyout3 = Utils.findRequiredViewAsType(source, R.id.lyout3, "field 'lyout3'", LinearLayout.class);
    target.tasksView2 = Utils.findRequiredViewAsType(source, R.id.tasks_view2, "field 'tasksView2'", CompletedView.class);
    target.lyout4 = Utils.findRequiredViewAsType(source, R.id.lyout4, "field 'lyout4'", LinearLayout.class);
    target.chenghaoTxt = Utils.findRequiredViewAsType(source, R.id.chenghao_txt, "field 'chenghaoTxt'", TextView.class);
    target.chenghaoNameTxt = Utils.findRequiredViewAsType(source, R.id.chenghao_name_txt, "field 'chenghaoNameTxt'", TextView.class);
    target.lyout5 = Utils.findRequiredViewAsType(source, R.id.lyout5, "field 'lyout5'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.pingfenHint = Utils.findRequiredViewAsType(source, R.id.pingfen_hint, "field 'pingfenHint'", TextView.class);
    target.pingfenNumberTxt = Utils.findRequiredViewAsType(source, R.id.pingfen_number_txt, "field 'pingfenNumberTxt'", TextView.class);
    target.allviewRelyout = Utils.findRequiredViewAsType(source, R.id.allview_relyout, "field 'allviewRelyout'", RelativeLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", LineChartView.class);
  }

  /**
   * Callers must call this only once per binding, on the main thread. Subclasses that override it
   * must call this implementation too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareResultActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call fails cleanly instead of
    // dereferencing the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as used even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so after this call any
    // access to a field gets null.
    target.leftBtn = null;
    target.title = null;
    target.rightText = null;
    target.right1Text = null;
    target.topNavigate = null;
    target.img = null;
    target.shichangTxt = null;
    target.nichengTxt = null;
    target.timeTxt = null;
    target.lichengTxt = null;
    target.youxiaoTimeTxt = null;
    target.youxiaoTimeZhanbiTxt = null;
    target.zuigaosuduTxt = null;
    target.pingjunsuduTxt = null;
    target.lyout1 = null;
    target.chaosuLeftTxt = null;
    target.chaosuRightTxt = null;
    target.chaosuLyout = null;
    target.chaosuEmptyTxt = null;
    target.lyout2 = null;
    target.headImg = null;
    target.jiasuLeftTxt = null;
    target.jiasuRightTxt = null;
    target.jiasuLyout = null;
    target.jiasuEmptyTxt = null;
    target.jiansuLeftTxt = null;
    target.jiansuRightTxt = null;
    target.jiansuLyout = null;
    target.jiansuEmptyTxt = null;
    target.zhuanwanLeftTxt = null;
    target.zhuanwanRightTxt = null;
    target.zhuanwanLyout = null;
    target.zhuanwanEmptyTxt = null;
    target.chengzhangTxt = null;
    target.chegnzhagnLeftTxt = null;
    target.chegnzhagnRightTxt = null;
    target.lyout3 = null;
    target.tasksView2 = null;
    target.lyout4 = null;
    target.chenghaoTxt = null;
    target.chenghaoNameTxt = null;
    target.lyout5 = null;
    target.code = null;
    target.codeTxt = null;
    target.pingfenHint = null;
    target.pingfenNumberTxt = null;
    target.allviewRelyout = null;
    target.lineView = null;

    // Removing the listeners breaks the view-to-activity link that the captured target created;
    // the stored references are then cleared as well.
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
    view2131689645.setOnClickListener(null);
    view2131689645 = null;
  }
}
