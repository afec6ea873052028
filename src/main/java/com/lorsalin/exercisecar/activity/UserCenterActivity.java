/*
 * Shows the logged-in user's profile summary from the stored LoginVO: avatar, name, total time,
 * identity-check state and deposit state. On each resume, iniData reads the stored object. If
 * there is none, it opens LoginActivity and no request is sent. Otherwise it draws the screen and
 * sendRequest posts the user's id, mobile and city. On success the first returned item is saved
 * and iniData runs again to redraw. The click handlers open other screens, and the auth and
 * deposit handlers choose by the flags held in mLoginVO.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.GlideCircleTransform;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserCenterActivity extends BaseActivity {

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
    @BindView(R.id.myaccount_lyout)
    LinearLayout myaccountLyout;
    @BindView(R.id.history_time_lyout)
    LinearLayout historyTimeLyout;
    @BindView(R.id.auth_lyout)
    LinearLayout authLyout;
    @BindView(R.id.account_lyout)
    LinearLayout accountLyout;
    @BindView(R.id.yajin_lyout)
    LinearLayout yajinLyout;
    @BindView(R.id.wx_txt)
    TextView wxTxt;
    @BindView(R.id.wb_txt)
    TextView wbTxt;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nc_txt)
    TextView ncTxt;
    @BindView(R.id.nc_time)
    TextView ncTime;

    /**
     * Set by iniData on every resume. The auth and deposit click handlers read their flags from
     * this copy.
     */
    LoginVO mLoginVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        title.setText("个人中心");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // iniData runs first because it is what assigns mLoginVO, which the null check below
        // depends on.
        iniData();
        if (mLoginVO != null) {
            sendRequest();
        }
    }

    private void iniData(){
        // Read again on each call, so changes that other screens saved show up when this screen
        // resumes.
        mLoginVO = MyApplication.getLoginVO(this);
        if(mLoginVO == null){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else{
            Glide.with(this)
                    .load(mLoginVO.getHeadPortraitLink())
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(headImg);
            ncTxt.setText(MyApplication.getLoginVO(this).getUserName());

            // TextUtils.isEmpty is true for null as well as empty, so either case shows the
            // zero-hours label.
            if(TextUtils.isEmpty(mLoginVO.getAllTime()) || mLoginVO.getAllTime() == null){
                ncTime.setText("0.00小时");
            }else{
                // total time is given in minutes
                int minute = Integer.valueOf(mLoginVO.getAllTime())%60;
                int hour = Integer.valueOf(mLoginVO.getAllTime())/60;

                // The stored value is in minutes. For example, 135 gives hour 2 and minute 15, so
                // hours and minutes are shown; 45 gives hour 0, so only minutes are shown.
                if(hour>0){
                    ncTime.setText(hour+"小时"+minute+"分钟");
                }else{
                    ncTime.setText(minute+"分钟");
                }
            }

            // Flags "0", "1" and "2" each map to a label. Any other value leaves the TextView's
            // earlier text unchanged.
            if("0".equals(mLoginVO.getIdentityCardFlag())){
                wxTxt.setText("未认证");
            }else if("1".equals(mLoginVO.getIdentityCardFlag())){
                wxTxt.setText("待审核");
            }else if("2".equals(mLoginVO.getIdentityCardFlag())){
                wxTxt.setText("已认证");
            }

            if("0".equals(mLoginVO.getDepositFlag())){
                wbTxt.setText("未缴纳");
            }else if("1".equals(mLoginVO.getDepositFlag())){
                // Flag "1" is the only case that shows the deposit amount, followed by the yuan
                // unit.
                wbTxt.setText(mLoginVO.getDeposit()+"元");
            }else if("2".equals(mLoginVO.getDepositFlag())){
                wbTxt.setText("退款审核");
            }

        }
    }

    @OnClick({R.id.left_btn, R.id.myaccount_lyout, R.id.other_lyout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // The back button just closes this screen.
                finish();
                break;
            case R.id.myaccount_lyout:
                Intent intent = new Intent(this, MyAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens AuthActivity only when the identity flag is "0". In the other states, a click does
     * nothing.
     */
    @OnClick(R.id.auth_lyout)
    public void onViewClicked() {
        if("0".equals(mLoginVO.getIdentityCardFlag())){
            Intent intent = new Intent();
            intent.setClass(this, AuthActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Flag "0" opens the payment screen. Flags "1" and "2" both open ReturnDepositActivity and
     * pass the deposit and the flag as extras.
     */
    @OnClick(R.id.yajin_lyout)
    public void onViewClicked1() {
        Intent intent = new Intent();
        if("0".equals(mLoginVO.getDepositFlag())){
            intent.setClass(this, PayDepositActivity.class);
        }else if("1".equals(mLoginVO.getDepositFlag())){
            intent.setClass(this, ReturnDepositActivity.class);
            intent.putExtra("deposit", mLoginVO.getDeposit());
            intent.putExtra("DepositFlag", mLoginVO.getDepositFlag());
        }else if("2".equals(mLoginVO.getDepositFlag())){
            intent.setClass(this, ReturnDepositActivity.class);
            intent.putExtra("DepositFlag", mLoginVO.getDepositFlag());
            intent.putExtra("deposit", mLoginVO.getDeposit());
        }
        startActivity(intent);
    }

    @OnClick(R.id.account_lyout)
    public void onViewClicked11() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }


    /**
     * Passes on the longitude and latitude extras this activity was started with; getStringExtra
     * gives null for any extra that is absent.
     */
    @OnClick(R.id.history_time_lyout)
    public void onViewClickedtime() {
        Intent intent = new Intent(this, MyDataActivity.class);
        intent.putExtra("longitude", getIntent().getStringExtra("longitude"));
        intent.putExtra("latitude", getIntent().getStringExtra("latitude"));
        startActivity(intent);
    }


    private void sendRequest() {
        // The loading view shown here is hidden in onFinished, which xUtils calls last after
        // success, error or cancel.
        showLoading();
        JSONObject jsonObject = new JSONObject();

        try {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put.
            jsonObject.put("userId", MyApplication.getLoginVO(this).getUserId());
            jsonObject.put("mobile", MyApplication.getLoginVO(this).getMobile());
            jsonObject.put("city", MyApplication.getLoginVO(this).getCity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/PERSONALINFO");
        // The token and user id go in headers as well as in the body.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse result) {
                // noAuthority sends the user to LoginActivity and shows the server's message.
                if(result.noAuthority){
                    Intent intent = new Intent(UserCenterActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(UserCenterActivity.this.getApplicationContext(),result.message);
                }else if(result.data != null){
                    // Only the first item of data is saved. iniData then redraws from
                    // MyApplication.getLoginVO.
                    ObjectSaveUtil.saveObject(UserCenterActivity.this, result.data.get(0));
                    iniData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every error, whatever its cause, shows the same timeout toast.
                ToastUtil.showToast(UserCenterActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devtag","---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devtag","---------onFinished");
            }
        });
    }

}
