/*
 * Buys a scanned card: it shows the card image and offers two payment checkboxes, wx and zfb.
 * Checking either one posts the user id and card code to a prepay endpoint for that method:
 * CARDPREPAY for wx, CARDALIPAY for zfb. On a true result, the returned payment data goes to
 * ExerciseCarPay. A successful payment opens the account screen and finishes this one. Unchecking
 * a box sends nothing.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CardPrepayResponse;
import com.lorsalin.exercisecar.pay.ExerciseCarPay;
import com.lorsalin.exercisecar.pay.PayResultListener;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ScanCardPayActivity extends BaseActivity {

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
    @BindView(R.id.activate_buytime_txt)
    TextView activateBuytimeTxt;
    @BindView(R.id.wx_check)
    CheckBox wxCheck;
    @BindView(R.id.zfb_check)
    CheckBox zfbCheck;
    /**
     * Both fields are read from the launching intent's extras in onCreate; cardCode goes into
     * every prepay request.
     */
    String cardCode;
    String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_card_pay);
        ButterKnife.bind(this);
        title.setText("享练卡");
        cardCode = getIntent().getStringExtra("cardCode");
        imgUrl = getIntent().getStringExtra("imgUrl");
        // Glide loads the card image asynchronously into the bound view.
        Glide.with(this).load(imgUrl).into(img);

        wxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked starts a request; to pay again with the same method
                // after a cancel or error, the box has to be unchecked and checked again.
                if (b) {
                    sendWXRequest();
                }
            }
        });

        zfbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same rule as wx: only checking the box sends the request, and nothing unchecks
                // the other box.
                if (b) {
                    sendAliRequest();
                }
            }
        });
    }


    private void sendWXRequest() {
        // The loading indicator appears here, and onFinished hides it after every outcome of the
        // request.
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            // Both prepay requests send the same body, {"userId":..., "cardCode":...}; only the
            // endpoint and the reply field used afterwards differ.
            request.put("cardCode", cardCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/CARDPREPAY");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {
            @Override
            public void onSuccess(CardPrepayResponse response) {
                // An expired login opens the login screen first; this screen stays underneath with
                // the checkbox still checked.
                if (response.noAuthority) {
                    Intent intent = new Intent(ScanCardPayActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // The wx flow reads its payment data from response.param, while the zfb flow
                    // reads response.data.aliInfo.
                    ExerciseCarPay.doWXPay(ScanCardPayActivity.this, response.param, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            // Only a completed payment leaves this screen; finish keeps the
                            // purchase screen out of the back stack.
                            Intent intent = new Intent(ScanCardPayActivity.this, MyAccountActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        // On a cancelled or failed payment the user stays on this screen and sees
                        // no message.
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
                    // A false result shows the server's message; the checkbox stays checked.
                    ToastUtil.showToast(ScanCardPayActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                // The same timeout text is shown for any error, not only timeouts.
                ToastUtil.showToast(ScanCardPayActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the loading indicator never stays
                // up once the request ends.
                hideLoading();
            }
        });
    }


    private void sendAliRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("cardCode", cardCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same request shape as sendWXRequest, sent to the zfb endpoint instead.
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/CARDALIPAY");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {
            @Override
            public void onSuccess(CardPrepayResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(ScanCardPayActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // Success handling matches the wx path: a completed payment opens the account
                    // screen and closes this one.
                    ExerciseCarPay.doAlipay(ScanCardPayActivity.this, response.data.aliInfo, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(ScanCardPayActivity.this, MyAccountActivity.class);
                            startActivity(intent);
                            finish();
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
                    // The server message is shown and the user can choose a payment method again.
                    ToastUtil.showToast(ScanCardPayActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                ToastUtil.showToast(ScanCardPayActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Hides the loading indicator in every outcome, as in the wx path.
                hideLoading();
            }
        });
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // Back in the title bar closes the purchase screen; with the scanner left in the
                // back stack, that returns the user to scanning.
                finish();
                break;
        }
    }


    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);//加载dialog布局文件
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("购买成功，请去激活使用！");
        ok.setText("去激活");
        cancel.setText("暂不激活");
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ScanCardPayActivity.this, ScanCardActivateActivity.class);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("cardCode", cardCode);
                startActivity(intent);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

}
