/*
 * Lets a logged-in user bind a new mobile number. The user requests a verification code for an
 * 11-character number, enters the code, and saves. Both actions validate the input, show a loading
 * indicator, and post JSON with the token and user id taken from the stored login; each request's
 * onFinished hides the indicator. A successful save writes the new number into the stored login
 * object and closes the screen. A no-authority reply to either request opens LoginActivity, and an
 * accepted code request starts a 60-second countdown on the code button.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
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

public class BoundPhoneActivity extends BaseActivity {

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
    @BindView(R.id.login_phone_edt)
    EditTextField loginPhoneEdt;
    /**
     * Holds the verification code. Its text is sent as "code" when saving, and it receives focus
     * once a code has been sent.
     */
    @BindView(R.id.login_password_edt)
    EditTextField loginPasswordEdt;
    /**
     * Acts as the send-code button and carries the countdown started after a code is sent.
     */
    @BindView(R.id.login_yzm_edt)
    TextView loginYzmEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        ButterKnife.bind(this);

        // The title reads "Bind phone number". The right-hand text reads "Save" and triggers the
        // save request.
        title.setText("绑定手机号");
        rightText.setText("保存");
    }

    @OnClick({R.id.left_btn, R.id.right_text, R.id.login_yzm_edt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Checks run in order: empty number, length other than 11, then empty code. The first
            // failure shows its toast and nothing is sent. For example, a 10-character number
            // stops at the length check even if a code was typed. Only the length is checked, not
            // whether the characters are digits.
            case R.id.right_text:
                String phoneStr = loginPhoneEdt.getText().toString();
                String codeStr = loginPasswordEdt.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showToast(this, "请输入手机号");
                } else {
                    if (phoneStr.length() != 11) {
                        ToastUtil.showToast(this, "请输入正确的手机号");
                    } else {
                        if (TextUtils.isEmpty(codeStr)) {
                            ToastUtil.showToast(this, "请输入验证码");
                        } else {
                            // Loading is shown before posting and hidden in the request's
                            // onFinished.
                            showLoading();
                            sendRequest(phoneStr, codeStr);

                        }
                    }
                }
                break;
            // Uses the same number checks as saving, but no code is required.
            case R.id.login_yzm_edt:
                //发送验证码
                String phoneStr1 = loginPhoneEdt.getText().toString();
                if (TextUtils.isEmpty(phoneStr1)) {
                    ToastUtil.showToast(this, "请输入手机号");
                } else {
                    if (phoneStr1.length() != 11) {
                        ToastUtil.showToast(this, "请输入正确的手机号");
                    } else {
                        showLoading();
                        sendYZMRequest(phoneStr1);
                    }
                }
                break;
        }
    }
    /**
     * Posts userId, mobile and code. If building the JSON throws, the stack trace is printed and
     * the request still goes out with whatever fields were added.
     */
    private void sendRequest(String strPhone, String strCode) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("userId", MyApplication.getLoginVO(this).getUserId());
            requestJson.put("mobile", strPhone);
            requestJson.put("code", strCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/UPDATEUSERMOBILE");
        // Both header values come from the stored login object, the same source as the body's
        // userId.
        requestParams.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        requestParams.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(requestJson.toString());
        x.http().post(requestParams, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse esponse) {
                // A no-authority reply opens LoginActivity and shows the server message through
                // the application context. This screen is not finished, so it stays beneath the
                // login screen.
                if (esponse.noAuthority){
                    Intent intent = new Intent(BoundPhoneActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), esponse.message);
                } else {
                    if (esponse.result) {
                        ToastUtil.showToast(BoundPhoneActivity.this, "修改成功");
                        // Sets the new number on the stored login object and saves it with
                        // ObjectSaveUtil before closing the screen.
                        LoginVO mLoginVO = MyApplication.getLoginVO(BoundPhoneActivity.this);
                        mLoginVO.setMobile(strPhone);
                        ObjectSaveUtil.saveObject(BoundPhoneActivity.this, mLoginVO);
                        finish();

                    } else {
                        ToastUtil.showToast(BoundPhoneActivity.this, esponse.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failure reported to onError shows the same timeout-and-retry message,
                // whatever the cause.
                ToastUtil.showToast(BoundPhoneActivity.this, "链接超时，请重新再试");
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Requests a verification code for strPhone. Only the number goes in the body, but the same
     * login headers are sent.
     */
    private void sendYZMRequest(String strPhone) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("mobile", strPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams("http://203.0.113.10:20007/APP/LOGIN/SENDVERIFYCODE");
        requestParams.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        requestParams.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(requestJson.toString());
        x.http().post(requestParams, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(final LoginCodeResponse response) {
                if (response.noAuthority){
                    Intent intent = new Intent(BoundPhoneActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    Log.e("devlog", "---------onSuccess");
                    // The server message is shown whether the send was accepted or rejected. Only
                    // an accepted send moves focus and starts the countdown.
                    ToastUtil.showToast(BoundPhoneActivity.this, response.message);
                    if (response.result) {
                        // Makes the code field focusable and focused, and forces the soft keyboard
                        // open so the code can be typed straight away.
                        loginPasswordEdt.setFocusable(true);
                        loginPasswordEdt.setFocusableInTouchMode(true);
                        loginPasswordEdt.requestFocus();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        // 60000 ms gives a 60-second countdown on the send-code view. The listener
                        // given here shows a "code already sent" toast; CountDownUtil decides when
                        // it fires.
                        new CountDownUtil(loginYzmEdt)
                                .setCountDownMillis(60000)
                                .setCountDownColor(R.color.yzm, R.color.yzm)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast(BoundPhoneActivity.this, "验证码已发送");
                                    }
                                })
                                .start();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed send shows a "code sending failed" toast. No countdown is started, so
                // the send-code view is left as it was.
                ToastUtil.showToast(BoundPhoneActivity.this, "验证码发送失败");
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Hides the loading shown before sendYZMRequest was called, on every outcome.
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });

    }
}
