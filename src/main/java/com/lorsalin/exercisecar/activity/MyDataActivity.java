/*
 * Shows the user's driving statistics. onCreate posts the stored user id and token to the data
 * endpoint once, and the first record of the reply fills three CompletedView progress rings and a
 * set of text fields. Minute counts are shown as hours and minutes, and the effective-practice
 * share is shown with a single percent sign. The history link forwards the longitude and latitude
 * extras that started this activity on to HistoryActivity. A noAuthority reply opens
 * LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.MyDataListVO;
import com.lorsalin.exercisecar.model.MyDataResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.lorsalin.exercisecar.view.CompletedView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyDataActivity extends BaseActivity {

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
    /**
     * The three rings show, in order, the time ratio, the mileage ratio and the effective-practice
     * share.
     */
    @BindView(R.id.tasks_view1)
    CompletedView tasksView1;
    @BindView(R.id.tasks_view2)
    CompletedView tasksView2;
    @BindView(R.id.tasks_view3)
    CompletedView tasksView3;
    @BindView(R.id.time_long_txt)
    TextView timeLongTxt;
    @BindView(R.id.licheng_txt)
    TextView lichengTxt;
    @BindView(R.id.chengzhang_txt)
    TextView chengzhangTxt;
    @BindView(R.id.chenghao_txt)
    TextView chenghaoTxt;
    @BindView(R.id.shichang_txt)
    TextView shichangTxt;
    @BindView(R.id.lx_licheng_txt)
    TextView lxLichengTxt;
    @BindView(R.id.lx_zhanbi_txt)
    TextView lxZhanbiTxt;
    @BindView(R.id.jiasu_txt)
    TextView jiasuTxt;
    @BindView(R.id.jiansu_txt)
    TextView jiansuTxt;
    @BindView(R.id.chaosu_txt)
    TextView chaosuTxt;
    @BindView(R.id.zhuanwan_txt)
    TextView zhuanwanTxt;
    @BindView(R.id.pingfen_txt)
    TextView pingfenTxt;
    @BindView(R.id.pingfen_content_txt)
    TextView pingfenContentTxt;
    @BindView(R.id.history_txt)
    TextView historyTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ButterKnife.bind(this);
        title.setText("我的数据");
        // The data is requested only here, so it is not reloaded when the activity resumes.
        sendRequest();

    }

    @OnClick({R.id.left_btn, R.id.history_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.history_txt:
                Intent intent = new Intent(this, HistoryActivity.class);
                // The coordinates are passed through unchanged from this activity's intent; if
                // they are absent, getStringExtra yields null and null is forwarded.
                intent.putExtra("longitude", getIntent().getStringExtra("longitude"));
                intent.putExtra("latitude", getIntent().getStringExtra("latitude"));
                startActivity(intent);
                break;
        }
    }

    private void sendRequest() {
        // Shown before the request and hidden in onFinished.
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/MYDATA");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // 指定为 Json 提交
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());

        x.http().post(params, new Callback.CommonCallback<MyDataResponse>() {

            @Override
            public void onSuccess(MyDataResponse result) {
                // 只要访问到了后台，并且获得了返回的数据，就是success，如果访问不到后台执行error方法
                if (result.noAuthority) {
                    Intent intent = new Intent(MyDataActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(MyDataActivity.this.getApplicationContext(), result.message);
                } else if (result.data != null && result.data.size() > 0) {
                    // Only the first record is shown, and null or empty data leaves every field at
                    // its layout default with no message. The ratios are parsed with
                    // Integer.valueOf. The effective-practice value has any "%" stripped first, so
                    // "45%" gives 45, and an empty value gives 0.
                    MyDataListVO mMyDataListVO = result.data.get(0);
                    // 时长占比
                    tasksView1.setProgress(Integer.valueOf(mMyDataListVO.getTimeRatio()));
                    // 里程占比
                    tasksView2.setProgress(Integer.valueOf(mMyDataListVO.getMileageRatio()));
                    // 有效练习时长占比
                    tasksView3.setProgress(TextUtils.isEmpty(mMyDataListVO.getEffectivePracticeTime()) ? 0 : Integer.valueOf(mMyDataListVO.getEffectivePracticeTime().replace("%", "")));
                    // AllTime is a count of minutes split into hours and remaining minutes. For
                    // example, "135" gives hour 2 and minute 15, shown as 2小时15分钟. "45" gives hour
                    // 0, so only 45分钟 is shown. An empty or null value shows 0.00小时.
                    if (!TextUtils.isEmpty(mMyDataListVO.getAllTime()) && mMyDataListVO.getAllTime() != null) {
                        int minute = Integer.valueOf(mMyDataListVO.getAllTime()) % 60;
                        int hour = Integer.valueOf(mMyDataListVO.getAllTime()) / 60;
                        if (hour > 0) {
                            timeLongTxt.setText(hour + "小时" + minute + "分钟");
                        } else {
                            timeLongTxt.setText(minute + "分钟");
                        }
                    } else {
                        timeLongTxt.setText("0.00" + "小时");
                    }
                    //里程
                    lichengTxt.setText(mMyDataListVO.getAllKm());
                    //成长值
                    chengzhangTxt.setText(mMyDataListVO.getAllGrowthValue());
                    //称号
                    chenghaoTxt.setText(mMyDataListVO.getTitleCount());
                    //练习时长
                    if (!TextUtils.isEmpty(mMyDataListVO.getPracticeTime()) && mMyDataListVO.getPracticeTime() != null) {
                        // Practice time uses the same minute split as the total time above.
                        int minute = Integer.valueOf(mMyDataListVO.getPracticeTime()) % 60;
                        int hour = Integer.valueOf(mMyDataListVO.getPracticeTime()) / 60;
                        if (hour > 0) {
                            shichangTxt.setText(hour + "小时" + minute + "分钟");
                        } else {
                            shichangTxt.setText(minute + "分钟");
                        }
                    } else {
                        shichangTxt.setText("0.00" + "小时");
                    }

                    //练习里程
                    lxLichengTxt.setText(mMyDataListVO.getPracticeKm() + "公里");
                    //练习占比
                    if (!TextUtils.isEmpty(mMyDataListVO.getEffectivePracticeTime()) && mMyDataListVO.getEffectivePracticeTime() != null) {
                        // "%" is appended only when the value lacks one, so "45" and "45%" both
                        // display as 45%; an empty value shows 0%.
                        if (mMyDataListVO.getEffectivePracticeTime().contains("%")) {
                            lxZhanbiTxt.setText(mMyDataListVO.getEffectivePracticeTime());
                        } else {
                            lxZhanbiTxt.setText(mMyDataListVO.getEffectivePracticeTime() + "%");
                        }
                    } else {
                        lxZhanbiTxt.setText("0" + "%");
                    }

                    //急加速
                    jiasuTxt.setText(mMyDataListVO.getRapidAcceleration());
                    //急减速
                    jiansuTxt.setText(mMyDataListVO.getRapidDceleration());
                    //超速
                    chaosuTxt.setText(mMyDataListVO.getOverSpeed());
                    //急转弯
                    zhuanwanTxt.setText(mMyDataListVO.getRapidTurn());
                    //最佳评分
                    pingfenTxt.setText(mMyDataListVO.getBestScore());

                    // Wraps the raw overWoman and overMan values with "%" signs. For example, 30
                    // and 40 give （超过30%的美女、40%的帅哥）.
                    pingfenContentTxt.setText("（超过" + mMyDataListVO.getOverWoman() + "%的美女、" + mMyDataListVO.getOverMan() + "%的帅哥）");

                }

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, hiding the loading indicator shown at the
                // start of sendRequest.
                hideLoading();
                Log.e("netlog", "---------onFinished");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An error only shows a toast; every field keeps its layout default.
                ToastUtil.showToast(MyDataActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }
        });

    }

}
