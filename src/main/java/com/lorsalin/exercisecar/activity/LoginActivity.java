/*
 * Handles sign-in by SMS code. The send-code handler checks that the phone number is 11 characters
 * long and posts it to the verification endpoint. On success it moves focus to the code field and
 * starts a 60-second countdown on the send-code button. The login handler checks the phone number,
 * the code and the agreement checkbox, then posts phone and code to one endpoint that the server
 * uses for both login and registration. The first record of a successful reply is saved locally
 * and decides whether the user goes to the verification screen or the home screen.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.CountDownUtil;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.lorsalin.exercisecar.view.EditTextField;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//点击发送验证码—>由后台发送验证码，并且告知成功与否。
// 输入正确的验证码和手机号码，同时勾选协议，点击登陆，进入到首页或认证页。
//登陆和注册在同一个页面，使用同一个接口。
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_edt)
    EditTextField loginPhoneEdt;
    /**
     * Clickable text that acts as the send-code button; CountDownUtil takes it over after a
     * successful send.
     */
    @BindView(R.id.login_yzm_edt)
    TextView loginYzmEdt;
    /**
     * Holds the SMS verification code that the user types; its text is sent as the "code" field of
     * the login request.
     */
    @BindView(R.id.login_password_edt)
    EditTextField loginPasswordEdt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.xieyi_txt)
    TextView xieyiTxt;
    /**
     * Must be checked before the login request goes out; it does not gate the send-code request.
     */
    @BindView(R.id.login_checkbox)
    CheckBox loginCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so that the annotated fields and click handlers can
        // find their views in the inflated layout.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {

    }

    //返回键不做处理
    @Override
    public void onBackPressed() {
    }

    /**
     * Both ids are routed here. The order of the checks decides which single toast the user sees:
     * an empty phone number reports only the missing number, even if the code is also empty.
     */
    @OnClick({R.id.login_btn, R.id.login_yzm_edt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_yzm_edt:
                // 获取验证码
                String phoneStr = loginPhoneEdt.getText().toString();
                // Only emptiness and a length of exactly 11 are checked here; the characters
                // themselves are not validated.
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showToast(LoginActivity.this, "请输入手机号");
                } else if (phoneStr.length() != 11) {
                    ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号");
                } else {
                    // The loading indicator shown here is hidden in the request's onFinished,
                    // which xUtils runs after success, error or cancel.
                    showLoading();
                    sendYZMRequest(phoneStr);
                }
                break;
            case R.id.login_btn://登陆和注册
                String phoneStr1 = loginPhoneEdt.getText().toString();
                String code = loginPasswordEdt.getText().toString();
                if (TextUtils.isEmpty(phoneStr1)) {
                    ToastUtil.showToast(LoginActivity.this, "请输入手机号");
                } else if (phoneStr1.length() != 11) {
                    ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(LoginActivity.this, "请输入验证码");
                } else if (!loginCheckbox.isChecked()) {
                    ToastUtil.showToast(LoginActivity.this, "请阅读享练车注册使用协议");
                } else {
                    //后台对这个手机号和验证码进行配对，登陆和注册都是这个接口
                    showLoading();
                    sendLoginRequest(phoneStr1, code);
                }


                break;
        }
    }

    /**
     * Builds the JSON body {"mobile": phone} and posts it as JSON content; the reply is parsed
     * into a LoginCodeResponse.
     */
    private void sendYZMRequest(String phoneStr) {
        JSONObject request = new JSONObject();
        try {
            request.put("mobile", phoneStr);
        } catch (JSONException e) {
            // JSONObject.put with a non-null String key and a String value is not expected to
            // throw; the exception is only printed and the request still goes out.
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/LOGIN/SENDVERIFYCODE");
        // 指定为 Json 提交
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {

            @Override
            public void onSuccess(LoginCodeResponse result) {
                // 只要访问到了后台，并且获得了返回的数据，就是success，如果访问不到后台执行error方法
                Log.e("netlog", "---------onSuccess");
                // The server's message is shown for every parsed reply, before the result flag is
                // checked.
                ToastUtil.showToast(LoginActivity.this, result.message);
                if (result.result) {
                    // Makes the code field focusable, focuses it and forces the soft keyboard open
                    // so the code can be typed right away.
                    loginPasswordEdt.setFocusable(true);
                    loginPasswordEdt.setFocusableInTouchMode(true);
                    loginPasswordEdt.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    //点击发送验证码—>发送成功—>然后倒计时
                    new CountDownUtil(loginYzmEdt).setCountDownMillis(60000)
                            .setCountDownColor(R.color.yzm, R.color.yzm).setOnClickListener(new View.OnClickListener() {
                        // The listener handed to CountDownUtil only shows a "code already sent"
                        // toast; it does not request a new code.
                        @Override
                        public void onClick(View view) {
                            ToastUtil.showToast(LoginActivity.this, "验证码已发送");
                        }
                    }).start();
                } else {
                    ToastUtil.showToast(LoginActivity.this, result.message);
                }
            }

            @Override
            public void onFinished() {
                // Hides the loading indicator shown before sendYZMRequest, whatever the outcome.
                hideLoading();
                Log.e("netlog", "---------onFinished");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 访问不到后台，不执行success就执行error方法
                ToastUtil.showToast(LoginActivity.this, "验证码发送失败");
                Log.e("netlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }
        });

    }

    /**
     * Uses the same JSON-post pattern with "mobile" and "code". The reply's data list carries the
     * logged-in user's record.
     */
    private void sendLoginRequest(String phoneStr, String code) {
        JSONObject request = new JSONObject();
        try {
            request.put("mobile", phoneStr);
            request.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/LOGIN/REGISTER");
        // 指定为 Json 提交
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse result) {
                // 只要访问到了后台，并且获得了返回的数据，就是success，如果访问不到后台执行error方法
                if (result.data != null) {
                    // Only the first element of data is used. It is saved through ObjectSaveUtil
                    // before navigation happens.
                    Intent intent = new Intent();
                    LoginVO mLoginVO = result.data.get(0);
                    // 保存登陆信息
                    ObjectSaveUtil.saveObject(LoginActivity.this, mLoginVO);
                    // 身份证或驾驶证标记为0时去认证
                    if ("0".equals(mLoginVO.getIdentityCardFlag()) || "0".equals(mLoginVO.getDrivingLicenseFlag())) {


                        // A "0" on either the ID-card flag or the driving-licence flag sends the
                        // user to AuthActivity. For example, ID "1" with licence "0" still goes to
                        // verification.
                        intent.setClass(LoginActivity.this, AuthActivity.class);

                    }
                    // 其余情况都进入首页
                    else if ("1".equals(mLoginVO.getIdentityCardFlag()) || "1".equals(mLoginVO.getDrivingLicenseFlag())) {


                        // Reached only when neither flag is "0". This branch and the else both
                        // open HomeActivity, so any pair with no "0" ends on the home screen.
                        intent.setClass(LoginActivity.this, HomeActivity.class);
                    }
                    else {
                        intent.setClass(LoginActivity.this, HomeActivity.class);
                    }
                    startActivity(intent);
                    // finish removes the login screen, so pressing Back on the next screen does
                    // not return here.
                    finish();
                } else {
                    // A null data list leaves the user on this screen with the server's message
                    // shown.
                    ToastUtil.showToast(LoginActivity.this, result.message);


                }
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("netlog", "---------onFinished");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 访问不到后台，不执行success就执行error方法
                ToastUtil.showToast(LoginActivity.this, "登录失败");
                Log.e("netlog", "---------onError");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }
        });

    }

    /**
     * Opens the registration agreement in WebViewActivity, passing the page address and the title
     * as the "url" and "title" extras.
     */
    @OnClick(R.id.xieyi_txt)
    public void onViewClicked() {
        Intent intent2 = new Intent(this, WebViewActivity.class);
        intent2.putExtra("url", "http://203.0.113.10:8880/protocalPage/registerProtocal.html");
        intent2.putExtra("title", "注册协议");
        startActivity(intent2);
    }
}
