/*
 * Scans QR codes with the scanner view, posts each decoded text as a card code to the card
 * verification endpoint, and routes the user by the returned cardFlag. Flag "1" opens the purchase
 * screen and "2" opens the activation screen, each given the card image URL and the scanned code.
 * Flag "0" or any other value shows a message and closes the scanner. A false result or a network
 * error restarts the preview so the user can scan again without leaving. The loading indicator is
 * shown before each request and hidden in onFinished.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.VERIFICATIONResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ScanActivity extends BaseFragmentActivity implements OnScannerCompletionListener {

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
    @BindView(R.id.scanner_view)
    ScannerView scannerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout; before it every @BindView field is null and the title line would throw.
        ButterKnife.bind(this);
        title.setText("扫一扫");
        // initCode uses scannerView, so it can only run after binding.
        initCode();
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onResume() {
        // Keeps the scanner view in step with the activity lifecycle, so scanning only runs while
        // this screen is resumed.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    private void initCode() {
        // Registers this activity, so each decoded code arrives in onScannerCompletion.
        scannerView.setOnScannerCompletionListener(this);
        // Restricts decoding to QR codes and draws the moving scan line with the code_line
        // drawable.
        ScannerOptions.Builder mScannerOptions = new ScannerOptions.Builder()
                .setScanMode(BarcodeFormat.QR_CODE)
                .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.code_line);
        scannerView.setScannerOptions(mScannerOptions.build());
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // The raw decoded text is sent unchanged as the card code, with no format check on the
        // device.
        final String cardCode = rawResult.getText();
        // The request runs asynchronously, so the vibration below fires at once, before any server
        // reply.
        sendRequest(cardCode);
        //扫码完成提醒
        vibrate();
    }


    private void sendRequest(final String cardCode) {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // A String value under a fixed non-null key does not make put throw, so this catch
            // only satisfies the checked exception.
            request.put("cardCode", cardCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/VERIFICATION");
        // The token and user id headers come from the stored login object, fetched anew for each
        // header.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // The body is sent as JSON, for example {"cardCode":"<scanned text>"}.
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<VERIFICATIONResponse>() {
            @Override
            public void onSuccess(VERIFICATIONResponse response) {
                // An expired login is checked before the result flag; the login screen opens on
                // top while this activity stays in the back stack.
                if (response.noAuthority) {
                    Intent intent = new Intent(ScanActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // The flag is compared as a string, so a null cardFlag or an unlisted value
                    // such as "3" falls through to the final else, which toasts the server message
                    // and finishes.
                    if ("0".equals(response.data.cardFlag)) {//不存在卡
                        ToastUtil.showToast(ScanActivity.this, "此卡不存在");
                        finish();
                    } else if ("1".equals(response.data.cardFlag)) {//未购买
                        // The scanner is not finished here, so pressing back on the purchase
                        // screen returns to it.
                        Intent intent = new Intent(ScanActivity.this, ScanCardPayActivity.class);
                        intent.putExtra("imgUrl", response.data.typeImg);
                        intent.putExtra("cardCode", cardCode);
                        startActivity(intent);
                    } else if ("2".equals(response.data.cardFlag)) {//未激活
                        // Same hand-off as the purchase case: the card image URL and the scanned
                        // code travel as the "imgUrl" and "cardCode" extras.
                        Intent intent = new Intent(ScanActivity.this, ScanCardActivateActivity.class);
                        intent.putExtra("imgUrl", response.data.typeImg);
                        intent.putExtra("cardCode", cardCode);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ScanActivity.this, response.message);
                        finish();
                    }
                } else {
                    // A false result keeps the user on this screen; a zero delay restarts the
                    // preview at once for the next scan.
                    ToastUtil.showToast(ScanActivity.this, response.message);
                    //不退出扫码活动连续扫码
                    scannerView.restartPreviewAfterDelay(0);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("appdev", "---------onError");
                // The same timeout text is shown for every kind of error, and scanning restarts at
                // once.
                ToastUtil.showToast(ScanActivity.this, "链接超时，请重新再试");
                scannerView.restartPreviewAfterDelay(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("appdev", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the loading indicator is hidden in
                // every outcome.
                hideLoading();
            }
        });
    }

    //扫描完成时震动提醒
    private void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }
}
