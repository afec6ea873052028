/*
 * Lets the user activate a scanned, already bought card, showing the card image loaded from the
 * "imgUrl" extra. The main button opens a confirmation dialog. Confirming shows the loading
 * indicator and posts the user id and the card code to the activation endpoint. A true result with
 * activationFlag "true" opens a second dialog that can lead to the account screen. Every other
 * outcome shows a failure toast and leaves the user here to try again.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ActivationResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ScanCardActivateActivity extends BaseActivity {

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
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Set once in onCreate from the "cardCode" extra and read later by sendRequest when the user
     * confirms.
     */
    String cardCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_card_activate);
        ButterKnife.bind(this);
        title.setText("享练卡");
        cardCode = getIntent().getStringExtra("cardCode");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(imgUrl).into(img);
    }

    @OnClick({R.id.left_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.login_btn:
                // Activation is not sent straight from the button; the user must first confirm in
                // the dialog.
                dialogShow();
                break;
        }
    }

    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        // Inflated with a null parent, because the view is placed into the dialog window below
        // instead of into a layout.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);//加载dialog布局文件
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("您的享练卡未激活，是否确认激活使用？");
        ok.setText("激活");
        final Dialog dialog = builder.create();
        // show must come before setContentView: AlertDialog installs its default content while it
        // is first shown, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The loading indicator starts here rather than in sendRequest, and the request
                // callback hides it in onFinished.
                showLoading();
                sendRequest();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the user stays on this screen and can press the
                // button again.
                dialog.dismiss();
            }
        });
    }

    /**
     * Success dialog; it reuses the two-button layout with new texts for the content and both
     * buttons.
     */
    private void dialogShow1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);//加载dialog布局文件
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("激活成功");
        ok.setText("查看");
        cancel.setText("关闭");
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ScanCardActivateActivity.this, MyAccountActivity.class);
                startActivity(intent);
                // Finishing removes the activation screen, so back from the account screen does
                // not return to an activated card.
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing leaves the activation screen open with its button still active.
                dialog.dismiss();
            }
        });
    }

    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            // Under Android's org.json, a null value passed to put removes the key, so a missing
            // "cardCode" extra would send a body without cardCode.
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("cardCode", cardCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/ACTIVATION");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<ActivationResponse>() {
            @Override
            public void onSuccess(ActivationResponse response) {
                // An expired login opens the login screen without finishing this one, and the
                // message is toasted with the application context.
                if (response.noAuthority) {
                    Intent intent = new Intent(ScanCardActivateActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // The flag is compared as a string, so a null or any value other than "true"
                    // is treated as a failed activation.
                    if ("true".equals(response.data.getActivationFlag())) {
                        dialogShow1();
                    } else {
                        ToastUtil.showToast(ScanCardActivateActivity.this, "激活失败");
                    }
                } else {
                    ToastUtil.showToast(ScanCardActivateActivity.this, "激活失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                // Network errors show the same failure text as a server rejection, and no retry
                // happens on its own.
                ToastUtil.showToast(ScanCardActivateActivity.this, "激活失败");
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
