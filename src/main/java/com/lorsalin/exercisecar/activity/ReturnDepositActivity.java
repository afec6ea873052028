/*
 * Shows the deposit passed in by the caller and lets the user either ask for it back or withdraw
 * an earlier return request. The DepositFlag extra decides which of two buttons is visible: "1"
 * shows the return button, and any other value shows the cancel button. Each button opens a
 * two-button confirmation dialog, and its confirm action posts to the matching endpoint. On
 * success, the stored LoginVO's deposit flag is switched and saved: "2" after asking for a return,
 * "1" after cancelling. The two buttons then swap visibility, so the screen matches the new flag
 * without being reopened.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CardPrepayResponse;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 退保证金
 */

public class ReturnDepositActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right1_text)
    TextView right1Text;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.nc_time)
    TextView ncTime;

    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.login_btn1)
    Button loginBtn1;
    /**
     * Deposit state as given by the caller. It is read once in onCreate and is not updated by the
     * requests, which change the buttons directly.
     */
    String mDepositFlag;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_deposit);
        ButterKnife.bind(this);
        mDepositFlag = getIntent().getStringExtra("DepositFlag");
        webView.loadUrl("http://www.deposit-service.example/protocalPage/pages/deposit.html");
        // Any value other than "1", including a missing extra, shows the cancel-return button.
        // Calling equals on the literal keeps a null extra from throwing.
        if ("1".equals(mDepositFlag)) {
            loginBtn.setVisibility(View.VISIBLE);
            loginBtn1.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.GONE);
            loginBtn1.setVisibility(View.VISIBLE);
        }
        // The text is shown exactly as passed. A missing extra is concatenated as the text "null"
        // before the suffix.
        String deposit = getIntent().getStringExtra("deposit");
        ncTime.setText(deposit + "元");
        title.setText("押金");
    }

    /**
     * One handler serves all three clicks and dispatches by view id. The two buttons only open
     * dialogs, and a request is sent only from a dialog's confirm action.
     */
    @OnClick({R.id.left_btn, R.id.login_btn, R.id.login_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.login_btn:
                dialogShow();
                break;
            case R.id.login_btn1:
                dialogReturnShow();
                break;
        }
    }

    /**
     * Confirmation shown before asking for a refund. The message warns that the vehicle can no
     * longer be used and says the refund is paid back the original way within 15 working days.
     * Only the confirm label is changed, so the cancel button keeps the layout's text.
     */
    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReturnDepositActivity.this, R.style.dialog);
        View v = LayoutInflater.from(ReturnDepositActivity.this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("申请退押金后，您将无法继续使用车辆，退押金申请提交后将会在15个工作日内按原路退还。");
        ok.setText("退押金");
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view is installed after show(), once the dialog has built its window.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendReturnDepositRequest();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same two-button layout as dialogShow, but confirming here withdraws a pending
     * refund request, and both labels are overridden.
     */
    private void dialogReturnShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReturnDepositActivity.this, R.style.dialog);
        View v = LayoutInflater.from(ReturnDepositActivity.this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("您已经申请退款，是否取消退款");
        ok.setText("立即取消");
        cancel.setText("以后再说");
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendCancelDepositRequest();//取消申请
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    //请求退押金
    private void sendReturnDepositRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(ReturnDepositActivity.this).getUserId());
            request.put("mobile", MyApplication.getLoginVO(ReturnDepositActivity.this).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/RETURNDEPOSIT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(ReturnDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(ReturnDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {

            @Override
            public void onSuccess(CardPrepayResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(ReturnDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    LoginVO mLoginVO = MyApplication.getLoginVO(ReturnDepositActivity.this);
                    // Flag "2" marks a requested return and is persisted with ObjectSaveUtil. The
                    // button swap below matches what onCreate shows for any flag other than "1".
                    mLoginVO.setDepositFlag("2");
                    ObjectSaveUtil.saveObject(ReturnDepositActivity.this, mLoginVO);

                    loginBtn.setVisibility(View.GONE);
                    loginBtn1.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(ReturnDepositActivity.this, "申请退押金成功");
                } else {
                    // When the server refuses, the flag and buttons stay as they were and only the
                    // server's message is shown.
                    ToastUtil.showToast(ReturnDepositActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                ToastUtil.showToast(ReturnDepositActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Called after every outcome, so the loading indicator from showLoading is hidden
                // on success, error and cancellation.
                hideLoading();
            }
        });
    }

    //请求取消退押金
    private void sendCancelDepositRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(ReturnDepositActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/CANCELBACKDEPOSITE");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(ReturnDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(ReturnDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {

            @Override
            public void onSuccess(LoginCodeResponse response) {
                // Same authority handling as the other requests: an invalid token opens the login
                // screen, and the buttons and stored flag are left unchanged.
                if (response.noAuthority) {
                    Intent intent = new Intent(ReturnDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    LoginVO mLoginVO = MyApplication.getLoginVO(ReturnDepositActivity.this);
                    mLoginVO.setDepositFlag("1");
                    ObjectSaveUtil.saveObject(ReturnDepositActivity.this,mLoginVO);
                    loginBtn.setVisibility(View.VISIBLE);
                    loginBtn1.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(ReturnDepositActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                ToastUtil.showToast(ReturnDepositActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // The loading indicator is hidden here for every outcome, matching the showLoading
                // call at the top of the method.
                hideLoading();
            }
        });
    }
}
