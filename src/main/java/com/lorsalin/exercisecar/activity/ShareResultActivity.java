/*
 * Shows an order's driving results and lets the user share them as an image. onCreate reads a
 * SettementVO and an int flag from the launching Intent, passes the speed samples to the line
 * chart, then setData fills the text views and sizes the proportional bars from the first order
 * record. setWeight splits each event-count bar, the growth bar is split inline, and the share
 * button renders allviewRelyout into a bitmap with loadBitmapFromView and hands it to the Umeng
 * share panel. The toolbar back button and the back key both close the screen, first starting
 * HomeActivity when flag is 1.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lixs.charts.LineChartView;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.SettementVO;
import com.lorsalin.exercisecar.utils.GlideCircleTransform;
import com.lorsalin.exercisecar.view.CompletedView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareResultActivity extends AppCompatActivity {


    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right1_text)
    TextView right1Text;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shichang_txt)
    TextView shichangTxt;
    @BindView(R.id.nicheng_txt)
    TextView nichengTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.licheng_txt)
    TextView lichengTxt;
    @BindView(R.id.youxiao_time_txt)
    TextView youxiaoTimeTxt;
    @BindView(R.id.youxiao_time_zhanbi_txt)
    TextView youxiaoTimeZhanbiTxt;
    @BindView(R.id.zuigaosudu_txt)
    TextView zuigaosuduTxt;
    @BindView(R.id.pingjunsudu_txt)
    TextView pingjunsuduTxt;
    @BindView(R.id.lyout1)
    LinearLayout lyout1;
    @BindView(R.id.chaosu_left_txt)
    TextView chaosuLeftTxt;
    @BindView(R.id.chaosu_right_txt)
    TextView chaosuRightTxt;
    @BindView(R.id.chaosu_lyout)
    LinearLayout chaosuLyout;
    @BindView(R.id.chaosu_empty_txt)
    TextView chaosuEmptyTxt;
    @BindView(R.id.lyout2)
    LinearLayout lyout2;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.jiasu_left_txt)
    TextView jiasuLeftTxt;
    @BindView(R.id.jiasu_right_txt)
    TextView jiasuRightTxt;
    @BindView(R.id.jiasu_lyout)
    LinearLayout jiasuLyout;
    @BindView(R.id.jiasu_empty_txt)
    TextView jiasuEmptyTxt;
    @BindView(R.id.jiansu_left_txt)
    TextView jiansuLeftTxt;
    @BindView(R.id.jiansu_right_txt)
    TextView jiansuRightTxt;
    @BindView(R.id.jiansu_lyout)
    LinearLayout jiansuLyout;
    @BindView(R.id.jiansu_empty_txt)
    TextView jiansuEmptyTxt;
    @BindView(R.id.zhuanwan_left_txt)
    TextView zhuanwanLeftTxt;
    @BindView(R.id.zhuanwan_right_txt)
    TextView zhuanwanRightTxt;
    @BindView(R.id.zhuanwan_lyout)
    LinearLayout zhuanwanLyout;
    @BindView(R.id.zhuanwan_empty_txt)
    TextView zhuanwanEmptyTxt;
    @BindView(R.id.chengzhang_txt)
    TextView chengzhangTxt;
    @BindView(R.id.chegnzhagn_left_txt)
    TextView chegnzhagnLeftTxt;
    @BindView(R.id.chegnzhagn_right_txt)
    TextView chegnzhagnRightTxt;
    @BindView(R.id.lyout3)
    LinearLayout lyout3;
    @BindView(R.id.tasks_view2)
    CompletedView tasksView2;
    @BindView(R.id.lyout4)
    LinearLayout lyout4;
    @BindView(R.id.chenghao_txt)
    TextView chenghaoTxt;
    @BindView(R.id.chenghao_name_txt)
    TextView chenghaoNameTxt;
    @BindView(R.id.lyout5)
    LinearLayout lyout5;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.pingfen_hint)
    TextView pingfenHint;
    @BindView(R.id.pingfen_number_txt)
    TextView pingfenNumberTxt;
    @BindView(R.id.allview_relyout)
    RelativeLayout allviewRelyout;
    @BindView(R.id.lineView)
    LineChartView lineView;
    /**
     * Order summary passed in as the Serializable extra "data". When it is absent it stays null,
     * and the chart and every text view keep their layout defaults.
     */
    private SettementVO mSettementVO;

    /**
     * Set from the "flag" extra, 0 when missing. Only the value 1 makes leaving this screen also
     * start HomeActivity; any other value just finishes it.
     */
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_result);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout, and every field access below depends on them being bound.
        ButterKnife.bind(this);
        title.setText("分享成果");
        // The cast requires the extra to be a SettementVO; a different Serializable type throws
        // ClassCastException here.
        mSettementVO = (SettementVO) getIntent().getSerializableExtra("data");
        flag = getIntent().getIntExtra("flag", 0);

        if (mSettementVO != null) {
            initLineDatas(mSettementVO.speedList);
        }

        setData();
    }


    /**
     * Converts each sample's speed to a Double, in list order, and gives the whole list to the
     * chart in one call; a null or empty list leaves the chart untouched.
     */
    private void initLineDatas(List<SettementVO.SpeedListVO> speedList) {
        if (speedList != null && speedList.size() > 0) {
            List<Double> datas = new ArrayList<>();
            for (SettementVO.SpeedListVO mSpeedListVO : speedList) {
                datas.add(Double.valueOf(mSpeedListVO.speed));
            }
            lineView.setDatas(datas);
        }
    }


    private void setData() {
        // Only the first order record is displayed. With no orders nothing below runs, so the
        // screen shows just the layout defaults plus the chart.
        if (mSettementVO != null && mSettementVO.orderList != null && mSettementVO.orderList.size() > 0) {
            SettementVO.OrderListVO mOrderListVO = mSettementVO.orderList.get(0);
            Glide.with(this).load(mOrderListVO.pictureLink).into(img);
            // The avatar and nickname come from MyApplication.getLoginVO rather than from
            // mSettementVO, while the title congratulation further down takes its name from
            // userMap.
            Glide.with(this).load(MyApplication.getLoginVO(this).getHeadPortraitLink()).centerCrop()
                    .transform(new GlideCircleTransform(this)).into(headImg);
            shichangTxt.setText(mOrderListVO.useTime);
            nichengTxt.setText(MyApplication.getLoginVO(this).getUserName());
            timeTxt.setText(mOrderListVO.createTime);
            // The raw values are shown with a unit suffix appended, so a value such as "12.5"
            // appears as 12.5 followed by the kilometre unit.
            lichengTxt.setText(mOrderListVO.useKm + "公里");
            youxiaoTimeTxt.setText(mOrderListVO.effectiveUseTime + "分钟");
            youxiaoTimeZhanbiTxt.setText(mOrderListVO.occupationRatio + "%");
            zuigaosuduTxt.setText(mOrderListVO.maxSpeed + "公里/小时");
            pingjunsuduTxt.setText(mOrderListVO.averageSpeed + "公里/小时");

            // The same pattern repeats for all four event counts. Only the exact string "0" hides
            // the bar and shows the empty-state text. Any other value shows the bar, prints the
            // raw string and is parsed as a float for setWeight, so it must be numeric; "3" gives
            // weights 3 and 7.
            if ("0".equals(mOrderListVO.speedingNumber)) {
                chaosuLyout.setVisibility(View.GONE);
                chaosuEmptyTxt.setVisibility(View.VISIBLE);
            } else {
                chaosuLyout.setVisibility(View.VISIBLE);
                chaosuEmptyTxt.setVisibility(View.GONE);
                chaosuLeftTxt.setText(mOrderListVO.speedingNumber);
                setWeight(chaosuLeftTxt, chaosuRightTxt, Float.valueOf(mOrderListVO.speedingNumber));
            }

            if ("0".equals(mOrderListVO.rapidAccelerationNumber)) {
                jiasuLyout.setVisibility(View.GONE);
                jiasuEmptyTxt.setVisibility(View.VISIBLE);
            } else {
                jiasuLyout.setVisibility(View.VISIBLE);
                jiasuEmptyTxt.setVisibility(View.GONE);
                jiasuLeftTxt.setText(mOrderListVO.rapidAccelerationNumber);
                setWeight(jiasuLeftTxt, jiasuRightTxt, Float.valueOf(mOrderListVO.rapidAccelerationNumber));
            }

            if ("0".equals(mOrderListVO.rapidDecelerationNumber)) {
                jiansuLyout.setVisibility(View.GONE);
                jiansuEmptyTxt.setVisibility(View.VISIBLE);
            } else {
                jiansuLyout.setVisibility(View.VISIBLE);
                jiansuEmptyTxt.setVisibility(View.GONE);
                jiansuLeftTxt.setText(mOrderListVO.rapidDecelerationNumber);
                setWeight(jiansuLeftTxt, jiansuRightTxt, Float.valueOf(mOrderListVO.rapidDecelerationNumber));
            }


            if ("0".equals(mOrderListVO.sharpTurnNumber)) {
                zhuanwanLyout.setVisibility(View.GONE);
                zhuanwanEmptyTxt.setVisibility(View.VISIBLE);
            } else {
                zhuanwanLyout.setVisibility(View.VISIBLE);
                zhuanwanEmptyTxt.setVisibility(View.GONE);
                zhuanwanLeftTxt.setText(mOrderListVO.sharpTurnNumber);
                setWeight(zhuanwanLeftTxt, zhuanwanRightTxt, Float.valueOf(mOrderListVO.sharpTurnNumber));
            }

            // The growth bar is split here rather than through setWeight because it shows a ratio,
            // not a capped count.
            chengzhangTxt.setText(mOrderListVO.growthValue);
            // Both strings must parse as floats. For example, growth "30" out of "120" gives 0.25,
            // so the left weight is 2.5 and the right weight 7.5 out of 10; the ratio is not
            // capped the way setWeight caps counts.
            float growthRatio = Float.valueOf(mOrderListVO.growthValue) / Float.valueOf(mOrderListVO.allGrowthValue);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = growthRatio * 10;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params1.weight = 10 - growthRatio * 10;
            chegnzhagnLeftTxt.setLayoutParams(params);
            chegnzhagnRightTxt.setLayoutParams(params1);

            // The same value drives the progress view and the score text. Integer.valueOf accepts
            // only whole-number text such as "85", so "85.0" throws NumberFormatException.
            tasksView2.setProgress(Integer.valueOf(mOrderListVO.dividingValue));
            pingfenNumberTxt.setText(mOrderListVO.dividingValue);
            pingfenHint.setText(mOrderListVO.showMsg);
            // titleMap and userMap must be non-null whenever there is an order. A title of "0"
            // hides the whole title section; any other value shows the title name and a
            // congratulation line built from userMap.userName.
            if ("0".equals(mSettementVO.titleMap.title)) {
                lyout5.setVisibility(View.GONE);
            } else {
                lyout5.setVisibility(View.VISIBLE);
                chenghaoTxt.setText(mSettementVO.titleMap.titleName);
                chenghaoNameTxt.setText("恭喜" + mSettementVO.userMap.userName + "同学获得称号");
            }
        }

    }


    @Override
    public void onBackPressed() {
        // The hardware back key takes the same exit as the toolbar back button, starting
        // HomeActivity first when flag is 1.
        super.onBackPressed();
        if (flag == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }


    // Splits a bar of total weight 10 between the left and right views
    private void setWeight(TextView leftTxt, TextView rightTxt, float number) {
        // Width 0 lets the weights alone decide the split. For example, 4 gives the left view 4
        // and the right view 6; 10 or more fill the bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = Math.min(number, 10);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.weight = 10 - params.weight;
        leftTxt.setLayoutParams(params);
        rightTxt.setLayoutParams(params1);
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        if (flag == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick(R.id.right_text)
    public void onViewClicked1() {
        // The image is captured when the button is clicked, so the shared picture is whatever
        // allviewRelyout shows at that moment, including the chart and the bars sized in setData.
        UMImage mUMImage = new UMImage(this, loadBitmapFromView(allviewRelyout));
        new ShareAction(this)
                .withMedia(mUMImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    // Start and cancel are ignored; only a completed share or an error shows a
                    // toast.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(ShareResultActivity.this, "分享成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(ShareResultActivity.this, "分享失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }


    // Renders the view's current content into a bitmap
    public static Bitmap loadBitmapFromView(View v) {
        // A null view yields a null bitmap without drawing anything.
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // The view must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height. The bitmap covers only the view's
        // own bounds.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        // Shifting the canvas by the negative scroll offset puts the visible part at the bitmap's
        // origin. For example, with scrollY 200 the content at y 200 is drawn at y 0.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return screenshot;
    }
}
