/*
 * Shows the deposit amount that the server asks for and lets the user pay it through one of two
 * payment channels. On creation the activity loads a page into the web view and posts to the
 * deposit-value endpoint. The value that comes back is kept in amount and shown in ncTime.
 * Checking either check box posts a prepay request with that amount and passes the server's
 * payment data to ExerciseCarPay. When the payment reports success, the stored login record is
 * marked as paid and saved, and a one-button dialog closes the screen. Each request shows the
 * loading indicator first and hides it again in onFinished.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CardPrepayResponse;
import com.lorsalin.exercisecar.model.DepositResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.TENPAYPREPAYResponse;
import com.lorsalin.exercisecar.pay.ExerciseCarPay;
import com.lorsalin.exercisecar.pay.PayResultListener;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 缴纳保证金
 */

public class PayDepositActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right1_text)
    TextView right1Text;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.nc_time)
    TextView ncTime;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.wx_check)
    CheckBox wxCheck;
    @BindView(R.id.zfb_check)
    CheckBox zfbCheck;
    @BindView(R.id.left_btn)
    ImageView leftBtn;

    /**
     * Deposit value set only by the success branch of sendRequest. Both check-box listeners read
     * it, and each pay call sends whatever value it holds at the moment its box is checked.
     */
    private String amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout. Every listener set below uses these fields.
        ButterKnife.bind(this);
        title.setText("押金");
        webView.loadUrl("http://www.deposit-service.example/protocalPage/pages/deposit.html");
        // Only a change to checked starts a payment, and unchecking does nothing. To try the same
        // channel again, the user must uncheck the box and check it again.
        wxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                if (b) {
                    sendWXRequest(amount);
                }
            }
        });
        zfbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                if (b) {
                    sendAliRequest(amount);
                }
            }
        });
        // Runs after the views and listeners are bound, so the success callback can write both
        // amount and its label.
        sendRequest();
    }

    //发送微信支付请求
    private void sendWXRequest(final String amount) {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // If put throws a JSONException, it is only printed. The request is still posted,
            // carrying whatever fields were added before the failure.
            request.put("userId", MyApplication.getLoginVO(PayDepositActivity.this).getUserId());
            request.put("totalFee", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/TENPAYPREPAY");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(PayDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(PayDepositActivity.this).getUserId());
        // setAsJsonContent together with setBodyContent makes xUtils post the JSON string as the
        // raw request body instead of as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {

            @Override
            public void onSuccess(CardPrepayResponse response) {
                // noAuthority is checked before result. A rejected token opens LoginActivity and
                // shows the server's message, while this activity stays on the back stack.
                if (response.noAuthority) {
                    Intent intent = new Intent(PayDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // The payment SDK reports back through this listener. Only its onSuccess
                    // changes any stored state.
                    ExerciseCarPay.doWXPay(PayDepositActivity.this, response.param, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("", "");
                            LoginVO mLoginVO = MyApplication.getLoginVO(PayDepositActivity.this);
                            // Flag "1" and the deposit equal to the amount that was sent are
                            // written into the shared LoginVO. The whole object is then persisted
                            // through ObjectSaveUtil before the confirmation dialog opens.
                            mLoginVO.setDepositFlag("1");
                            mLoginVO.setDeposit(amount);
                            ObjectSaveUtil.saveObject(PayDepositActivity.this,mLoginVO);
                            dialogShow();
                        }

                        // Cancel and error only log. The check box stays checked and the stored
                        // deposit state is left unchanged.
                        @Override
                        public void onCancel() {
                            Log.e("", "");
                        }

                        @Override
                        public void onError() {
                            Log.e("", "");
                        }
                    });
                } else {
                    // A false result shows a fixed message here rather than the server's message.
                    ToastUtil.showToast(PayDepositActivity.this, "获取订单失败");
                }
            }

            // Covers network and parse failures, and shows the same message as a server-side
            // refusal.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                ToastUtil.showToast(PayDepositActivity.this, "获取订单失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            // xUtils calls this after success, error or cancellation alike, so the loading
            // indicator shown at the start is hidden in every case.
            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    //发送阿里支付请求
    private void sendAliRequest(final String amount) {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(PayDepositActivity.this).getUserId());
            request.put("total_amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/ALIPAYPREPAY");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(PayDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(PayDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<TENPAYPREPAYResponse>() {

            @Override
            public void onSuccess(TENPAYPREPAYResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(PayDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // On success, this branch updates the stored LoginVO exactly as the WeChat
                    // path does, so later screens see the same flag and deposit whichever channel
                    // paid.
                    ExerciseCarPay.doAlipay(PayDepositActivity.this, response.data, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("", "");
                            LoginVO mLoginVO = MyApplication.getLoginVO(PayDepositActivity.this);
                            mLoginVO.setDepositFlag("1");
                            mLoginVO.setDeposit(amount);
                            ObjectSaveUtil.saveObject(PayDepositActivity.this,mLoginVO);
                            dialogShow();
                        }

                        @Override
                        public void onCancel() {
                            Log.e("", "");
                        }

                        @Override
                        public void onError() {
                            Log.e("", "");
                        }
                    });
                } else {
                    ToastUtil.showToast(PayDepositActivity.this, "获取订单失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                ToastUtil.showToast(PayDepositActivity.this, "获取订单失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        // The back arrow closes the screen without touching the stored deposit state.
        finish();
    }

    /**
     * Builds a one-button dialog from a custom layout. The window's content view is replaced after
     * show(), once the dialog has created its own content, so the custom view is the one that
     * stays.
     */
    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PayDepositActivity.this, R.style.dialog);
        View v = LayoutInflater.from(PayDepositActivity.this).inflate(R.layout.dialog_one_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        content.setText("押金缴纳成功！");
        ok.setText("我知道了");
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);

        // Dismissing and then finishing returns the user to the previous screen once the deposit
        // is recorded.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Posts with no body, sending only the token and user-id headers. On success it stores
     * data.value in amount and shows it with the yuan suffix, so a value of "99" appears as "99元".
     */
    private void sendRequest() {
        showLoading();
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/VALUE");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(PayDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(PayDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        x.http().post(params, new Callback.CommonCallback<DepositResponse>() {

            @Override
            public void onSuccess(DepositResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(PayDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    amount = response.data.value;
                    ncTime.setText(amount + "元");

                } else {
                    // Unlike the prepay calls, a refusal here shows the server's own message.
                    ToastUtil.showToast(PayDepositActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                // Any transport failure on this call is reported with a timeout message, whatever
                // the actual cause.
                ToastUtil.showToast(PayDepositActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }
}
