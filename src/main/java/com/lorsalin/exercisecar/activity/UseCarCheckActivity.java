/*
 * Runs the vehicle-return check screen. It reads the order code and the serialized car record from
 * the launching Intent and fills in the plate, brand, model, seat count, battery bar and mileage.
 * It then posts the order code and plate number to the vehicle-detection endpoint. The response
 * flags set a pass or fail icon for each of four checks, and the first three decide the overall
 * result. After the first check, isCheckSuc tells the bottom button whether to open
 * SettlementActivity directly or to run sendAgainRequest. That method repeats the request and
 * opens settlement itself once all three checks pass.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CarCheckResponse;
import com.lorsalin.exercisecar.model.InOrderResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UseCarCheckActivity extends BaseActivity {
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
    @BindView(R.id.battery1)
    TextView battery1;
    @BindView(R.id.battery2)
    TextView battery2;
    @BindView(R.id.battery3)
    TextView battery3;
    @BindView(R.id.battery4)
    TextView battery4;
    @BindView(R.id.battery5)
    TextView battery5;
    @BindView(R.id.battery6)
    TextView battery6;
    @BindView(R.id.battery7)
    TextView battery7;
    @BindView(R.id.battery8)
    TextView battery8;
    @BindView(R.id.battery9)
    TextView battery9;
    @BindView(R.id.battery10)
    TextView battery10;
    @BindView(R.id.electric_quantity_txt)
    TextView electricQuantityTxt;
    @BindView(R.id.car_no_txt)
    TextView carNoTxt;
    @BindView(R.id.car_name_txt)
    TextView carNameTxt;
    @BindView(R.id.car_check_result)
    TextView carCheckResult;
    @BindView(R.id.car_stop_img)
    ImageView carStopImg;
    @BindView(R.id.car_xihuo_img)
    ImageView carXihuoImg;
    @BindView(R.id.car_close_img)
    ImageView carCloseImg;
    @BindView(R.id.car_chogndian_img)
    ImageView carChogndianImg;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Order code taken from the launching Intent; it is sent in every detection request and
     * forwarded to SettlementActivity.
     */
    private String orderCode;
    /**
     * Written only by the first detection response, and only when that response has data. It stays
     * false until then, so a tap before the result arrives starts a retry. sendAgainRequest never
     * changes it, so after a failed first check every tap re-runs detection.
     */
    private boolean isCheckSuc;
    /**
     * Car record passed as a Serializable extra. When it is null the car text views and battery
     * bar keep their layout defaults, and requests omit plateNumber.
     */
    private InOrderResponse.InOrderCarListVO mInOrderCarListVO;


    /**
     * ButterKnife.bind must follow setContentView because the views are looked up in the inflated
     * layout. The check request starts at once, after the car details are shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_check);
        ButterKnife.bind(this);
        title.setText("还车检测");
        rightText.setText("计费规则");
        orderCode = getIntent().getStringExtra("orderCode");
        mInOrderCarListVO = (InOrderResponse.InOrderCarListVO) getIntent().getSerializableExtra("mInOrderCarListVO");
        if (mInOrderCarListVO != null) {
            setCapacity(mInOrderCarListVO.getPercent(), mInOrderCarListVO.getMileage());
            carNoTxt.setText(mInOrderCarListVO.getPlateNumber());
            carNameTxt.setText(mInOrderCarListVO.getBrand() + mInOrderCarListVO.getModel() + " " + mInOrderCarListVO.getSeat() + "座");
        }
        sendRequest();
    }

    /**
     * Single handler for the back arrow, the bottom button and the billing-rules text; the binding
     * class wires the three clicks here.
     */
    @OnClick({R.id.left_btn, R.id.login_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Bottom button: goes to settlement when the first check passed, otherwise runs
            // detection again.
            case R.id.login_btn: {
                if (isCheckSuc) {
                    Intent intent = new Intent(UseCarCheckActivity.this, SettlementActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    // Reads the IP from the car record, so this branch needs mInOrderCarListVO to
                    // be non-null.
                    intent.putExtra("ip", mInOrderCarListVO.getIp());
                    startActivity(intent);
                } else {
                    sendAgainRequest();
                }
            }
            break;
            case R.id.right_text:
                // Opens the billing rules page in WebViewActivity, passing the page address and
                // the title as extras.
                Intent intent1 = new Intent(UseCarCheckActivity.this, WebViewActivity.class);
                intent1.putExtra("url", "http://203.0.113.10:8880/protocalPage/pages/BillingRules.html");
                intent1.putExtra("title", "计费规则");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    // Each of the ten battery segments stands for 10% of charge.
    private void setCapacity(String currentCapacity, String mileage) {
        // Integer division drops the remainder: "73" gives 7 blue and 3 gray segments, and "9"
        // gives none blue. An empty or null percent leaves all ten segments gray.
        int mCapacity = 0;
        if (!TextUtils.isEmpty(currentCapacity)) {
            mCapacity = Integer.valueOf(currentCapacity) / 10;
        }
        int[] colorCapacity = new int[10];
        for (int j = 0; j < mCapacity; j++) {
            colorCapacity[j] = R.color.main_color_blue;
        }
        // Fills the slots from index mCapacity upward, so for a value of 0 to 10 the two loops
        // together set all ten entries exactly once.
        for (int i = 0; i < 10 - mCapacity; i++) {
            colorCapacity[mCapacity + i] = R.color.dc_gray;
        }
        battery1.setBackgroundResource(colorCapacity[0]);
        battery2.setBackgroundResource(colorCapacity[1]);
        battery3.setBackgroundResource(colorCapacity[2]);
        battery4.setBackgroundResource(colorCapacity[3]);
        battery5.setBackgroundResource(colorCapacity[4]);
        battery6.setBackgroundResource(colorCapacity[5]);
        battery7.setBackgroundResource(colorCapacity[6]);
        battery8.setBackgroundResource(colorCapacity[7]);
        battery9.setBackgroundResource(colorCapacity[8]);
        battery10.setBackgroundResource(colorCapacity[9]);
        // Mileage is shown as given, with the kilometre unit appended; a null mileage is rendered
        // as the text "null" by string concatenation.
        electricQuantityTxt.setText(mileage + "公里");
    }


    /**
     * First detection: posts orderCode and, if known, plateNumber. The outcome goes into
     * isCheckSuc and the result label, and the screen stays open.
     */
    private void sendRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("orderCode", orderCode);
            if (mInOrderCarListVO != null) {
                request.put("plateNumber", mInOrderCarListVO.getPlateNumber());
            }
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the request still goes out with whatever
            // fields were already added.
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/VEHICLEDETECTION");
        // Both headers come from the stored login record, fetched again through
        // MyApplication.getLoginVO for each header.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(UseCarCheckActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(UseCarCheckActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CarCheckResponse>() {
            @Override
            public void onSuccess(CarCheckResponse response) {
                // A noAuthority response opens LoginActivity and shows the server message. This
                // activity is not finished, so it stays on the back stack.
                if (response.noAuthority){
                    Intent intent = new Intent(UseCarCheckActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                }else {
                    // A null data leaves the icons, the label and isCheckSuc unchanged.
                    if (response.data != null) {
                        // Starts as passed and is cleared by any failing check among the first
                        // three.
                        boolean issSucess = true;
                        // Only the exact string "0" counts as failure; any other value, including
                        // null, shows the success icon.
                        if ("0".equals(response.data.getDotFlag())) {
                            carStopImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carStopImg.setImageResource(R.drawable.success);
                        }
                        if ("0".equals(response.data.getFlameOutFlag())) {
                            carXihuoImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carXihuoImg.setImageResource(R.drawable.success);
                        }
                        if ("0".equals(response.data.getCloseDoorFlag())) {
                            carCloseImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carCloseImg.setImageResource(R.drawable.success);
                        }
                        // Charging gets its own icon but never clears issSucess, so it does not
                        // affect the overall result.
                        if ("0".equals(response.data.getChargingFlag())) {
                            carChogndianImg.setImageResource(R.drawable.fail);
                        } else {
                            carChogndianImg.setImageResource(R.drawable.success);
                        }
                        if (issSucess) {
                            isCheckSuc = true;
                            carCheckResult.setText("检测成功");
                        } else {
                            // On failure the button is relabelled as a retry; on success its label
                            // is left as laid out.
                            isCheckSuc = false;
                            carCheckResult.setText("检测失败");
                            loginBtn.setText("重新检测");
                        }
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every error shows the same timeout toast, whatever its cause.
                ToastUtil.showToast(UseCarCheckActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("appdebug", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("appdebug", "---------onFinished");
            }
        });

    }

    /**
     * Retry path: sends the same request and sets the same icons as sendRequest, but leaves
     * isCheckSuc and the result label alone. A pass opens SettlementActivity directly; a failure
     * shows a toast asking for another check.
     */
    private void sendAgainRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("orderCode", orderCode);
            if (mInOrderCarListVO != null) {
                request.put("plateNumber", mInOrderCarListVO.getPlateNumber());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/VEHICLEDETECTION");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(UseCarCheckActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(UseCarCheckActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CarCheckResponse>() {
            @Override
            public void onSuccess(CarCheckResponse response) {
                // Same login redirect as in the first request.
                if (response.noAuthority){
                    Intent intent = new Intent(UseCarCheckActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                }else {
                    if (response.data != null) {
                        boolean issSucess = true;
                        if ("0".equals(response.data.getDotFlag())) {
                            carStopImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carStopImg.setImageResource(R.drawable.success);
                        }
                        if ("0".equals(response.data.getFlameOutFlag())) {
                            carXihuoImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carXihuoImg.setImageResource(R.drawable.success);
                        }
                        if ("0".equals(response.data.getCloseDoorFlag())) {
                            carCloseImg.setImageResource(R.drawable.fail);
                            issSucess = false;
                        } else {
                            carCloseImg.setImageResource(R.drawable.success);
                        }
                        if ("0".equals(response.data.getChargingFlag())) {
                            carChogndianImg.setImageResource(R.drawable.fail);
                        } else {
                            carChogndianImg.setImageResource(R.drawable.success);
                        }
                        // Pass means the stop, flame-out and door flags were all non-"0"; charging
                        // is ignored here too.
                        if (issSucess) {
                            Intent intent = new Intent(UseCarCheckActivity.this, SettlementActivity.class);
                            intent.putExtra("orderCode", orderCode);
                            // Needs a non-null car record for the IP extra, as in the click
                            // handler.
                            intent.putExtra("ip", mInOrderCarListVO.getIp());
                            startActivity(intent);
                        } else {
                            loginBtn.setText("重新检测");
                            ToastUtil.showToast(UseCarCheckActivity.this, "检测失败，请重新检测");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same generic timeout toast as the first request.
                ToastUtil.showToast(UseCarCheckActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("appdebug", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Hides the loading view shown at the start of the retry, whatever the outcome.
                hideLoading();
                Log.e("appdebug", "---------onFinished");
            }
        });

    }
}
