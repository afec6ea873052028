/*
 * Shows a running car rental order and lets the user control that car. It polls the order endpoint
 * and renders the booked duration, overage, total fee, fee rows, plate, model and a ten-segment
 * charge bar. It also offers unlock, lock and horn buttons. sendRequest runs at creation, on every
 * resume and from a three-minute Handler loop. Its response fills mInOrderCarListVO, which the
 * door and horn buttons need before they act. A location client, started in onResume and destroyed
 * in onStop, keeps longitude and latitude current for the three action requests. Each request
 * carries the stored login token and user id, and a noAuthority reply opens LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.InOrderResponse;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UseCarFeeActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.right1_text)
    TextView right1Text;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.car_no_txt)
    TextView carNoTxt;
    @BindView(R.id.car_name_txt)
    TextView carNameTxt;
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
    @BindView(R.id.shiduan_txt)
    TextView shiduanTxt;
    @BindView(R.id.chaochu_txt)
    TextView chaochuTxt;
    @BindView(R.id.fee_txt)
    TextView feeTxt;
    @BindView(R.id.fee_lyout)
    LinearLayout feeLyout;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.kaimen_relyout)
    RelativeLayout kaimenRelyout;
    @BindView(R.id.suomen_relyout)
    RelativeLayout suomenRelyout;
    @BindView(R.id.mingdi_relyout)
    RelativeLayout mingdiRelyout;
    @BindView(R.id.wangdian_lyout)
    LinearLayout wangdianLyout;
    /**
     * Built in onCreate and reused by sendRequest to inflate one fee row per line item.
     */
    LayoutInflater inflater;
    /**
     * Read from the launching Intent, sent with every order poll and forwarded to
     * UseCarCheckActivity; null if the extra was not supplied.
     */
    private String orderCode;
    /**
     * Read from the launching Intent and sent only in the order poll body.
     */
    private String ip;
    /**
     * First car of the latest order response. It is null until a response arrives with a non-empty
     * car list, and it keeps its last value if a later response has none.
     */
    InOrderResponse.InOrderCarListVO mInOrderCarListVO;

    /**
     * Gate for the polling task: once onDestroy clears it, the next queued run neither reschedules
     * nor sends.
     */
    boolean isRun = true;

    public AMapLocationClientOption mLocationOption = null;// 声明mLocationOption对象
    public AMapLocationClient mLocationClient = null;// 声明mLocationClient对象
    /**
     * Stores the fix as strings only when the error code is 0, so a failed fix keeps the previous
     * coordinates.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    longitude = String.valueOf(amapLocation.getLongitude());
                    latitude = String.valueOf(amapLocation.getLatitude());
                }
            }
        }
    };

    /**
     * Null until the first successful fix; the action requests send whatever value is held at
     * click time.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_car_fee);
        ButterKnife.bind(this);

        orderCode = getIntent().getStringExtra("orderCode");
        ip = getIntent().getStringExtra("ip");
        inflater = LayoutInflater.from(this);
        title.setText("用车计费");
        rightText.setText("计费规则");

        // The matching hideLoading comes from onFinished of the request sent on the next line.
        showLoading();
        sendRequest();
        // The poll is queued twice here: once three minutes out, and once immediately. The
        // immediate run sends at once and then reschedules itself every three minutes.
        handler.postDelayed(task, 3 * 60 * 1000);
        handler.post(task);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new client is built on each resume because onStop destroys the previous one.
        getLocal();
        // Refreshes the order each time the screen returns to the foreground, for example after
        // coming back from the check screen.
        sendRequest();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mLocationClient is always set here, because onResume, which creates it, runs before
        // onStop in the activity lifecycle.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * Starts continuous high-accuracy updates every 2000 ms with address lookup and a 20 s network
     * timeout. Results arrive in mLocationListener.
     */
    private void getLocal() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Asks the server to sound the horn of the given plate. The reply is shown in a one-button
     * dialog: a fixed success text, or the server message on refusal.
     */
    private void sendWhistleRequest(String plateNumber) {
        showLoading();
        JSONObject request = new JSONObject();

        try {
            // Coordinates are null before the first fix.
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("plateNumber", plateNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/WHISTLE");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // Sends the JSON string as the request body rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        // The action requests get a 30 s connect timeout; the order poll keeps the library
        // default.
        params.setConnectTimeout(30000);
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {
                // A session the server rejects sends the user to LoginActivity and shows the
                // server's message.
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarFeeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        dialogShow("鸣笛成功");
                    } else {
                        dialogShow(response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                // Any transport failure, not only a timeout, shows this connection timeout text.
                ToastUtil.showToast(UseCarFeeActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading indicator shown at the start
                // is always cleared.
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Same request and reply handling as sendWhistleRequest; it differs only in endpoint and
     * success text.
     */
    private void sendOpenRequest(String plateNumber) {
        showLoading();
        JSONObject request = new JSONObject();

        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("plateNumber", plateNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/OPENDOOR");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        params.setConnectTimeout(30000);
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarFeeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        dialogShow("开门成功");
                    } else {
                        dialogShow(response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                ToastUtil.showToast(UseCarFeeActivity.this, "链接超时，请重新再试");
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
     * Same request and reply handling as sendWhistleRequest; it differs only in endpoint and
     * success text.
     */
    private void sendCloseRequest(String plateNumber) {
        showLoading();
        JSONObject request = new JSONObject();

        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("plateNumber", plateNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/CLOSEDOOR");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        params.setConnectTimeout(30000);
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarFeeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        dialogShow("关门成功");
                    } else {
                        dialogShow(response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                ToastUtil.showToast(UseCarFeeActivity.this, "链接超时，请重新再试");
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
     * Shows a one-button dialog with a custom layout. Pressing the OK text only dismisses it.
     */
    private void dialogShow(String contentStr) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_one_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        content.setText(contentStr);
        ok.setText("确定");
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view is set on the window after show() so that it replaces the window content
        // the dialog has just created.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //    定时器
    private Handler handler = new Handler();
    /**
     * Self-rescheduling poll: each run queues the next one three minutes later, then refreshes the
     * order.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isRun) {

                // The next run is queued before the request is sent, so a failed request does not
                // end the loop.
                handler.postDelayed(this, 3 * 60 * 1000);// 设置下次循环的时间
                sendRequest();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Already queued runs still fire once after this, but return without doing anything.
        isRun = false;
    }

    /**
     * Fetches the current order state and redraws the screen. It does not show the loading
     * indicator itself, but its onFinished hides it, which ends the indicator from onCreate.
     */
    private void sendRequest() {
        JSONObject request = new JSONObject();

        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("orderCode", orderCode);
            request.put("ip", ip);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/INORDER");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<InOrderResponse>() {
            @Override
            public void onSuccess(InOrderResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarFeeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    // A reply without data leaves everything on screen as it was.
                    if (response.data != null) {
                        InOrderResponse.InOrderVO mInOrderVO = response.data;

                        shiduanTxt.setText(mInOrderVO.getAppointmentLength());
                        feeTxt.setText(mInOrderVO.getAllAmount() + " X币");
                        chaochuTxt.setText(mInOrderVO.getOverStr());
                        // Only the first car in the list is shown and used by the action buttons.
                        if (mInOrderVO.getCarList() != null && mInOrderVO.getCarList().size() > 0) {
                            mInOrderCarListVO = mInOrderVO.getCarList().get(0);
                            // getPercent is parsed as an integer in setCapacity, so a non-numeric
                            // string there throws NumberFormatException.
                            setCapacity(mInOrderVO.getCarList().get(0).getPercent(), mInOrderVO.getCarList().get(0).getMileage());
                            carNoTxt.setText(mInOrderVO.getCarList().get(0).getPlateNumber());
                            carNameTxt.setText(mInOrderVO.getCarList().get(0).getBrand() + mInOrderVO.getCarList().get(0).getModel() + " " + mInOrderVO.getCarList().get(0).getSeat() + "座");
                        }
                        if (mInOrderVO.getDiscountList() != null) {
                            // Cleared first because this runs on every poll; without it the rows
                            // would pile up with each refresh.
                            feeLyout.removeAllViews();
                            // One row per discount, each showing its description and amount.
                            for (InOrderResponse.InOrderDiscountListVO mInOrderDiscountListVO : mInOrderVO.getDiscountList()) {
                                View view = inflater.inflate(R.layout.item_user_car_fee, null);
                                TextView txt1 = (TextView) view.findViewById(R.id.txt1);
                                TextView txt2 = (TextView) view.findViewById(R.id.txt2);
                                txt1.setText(mInOrderDiscountListVO.getDiscountStr());
                                txt2.setText(mInOrderDiscountListVO.getAmount() + " X币");
                                feeLyout.addView(view);
                            }
                            {
                                // After the discounts comes a row for the normal-rate description
                                // and amount.
                                View view = inflater.inflate(R.layout.item_user_car_fee, null);
                                TextView txt1 = (TextView) view.findViewById(R.id.txt1);
                                TextView txt2 = (TextView) view.findViewById(R.id.txt2);
                                txt1.setText(mInOrderVO.getNormalStr());
                                txt2.setText(mInOrderVO.getNormalAmount() + " X币");
                                feeLyout.addView(view);
                            }
                            {
                                // The last row shows the overtime minutes and overtime charge. All
                                // three row groups are drawn only when the discount list is
                                // non-null.
                                View view = inflater.inflate(R.layout.item_user_car_fee, null);
                                TextView txt1 = (TextView) view.findViewById(R.id.txt1);
                                TextView txt2 = (TextView) view.findViewById(R.id.txt2);
                                txt1.setText(mInOrderVO.getOverMinutes());
                                txt2.setText(mInOrderVO.getOverMoney() + " X币");
                                feeLyout.addView(view);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast(UseCarFeeActivity.this, "链接超时，请重新再试");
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
     * Paints the ten battery cells from a percentage string and shows the remaining range in
     * kilometres.
     */
    private void setCapacity(String currentCapacity, String mileage) {
        int mCapacity = 0;
        if (!TextUtils.isEmpty(currentCapacity)) {
            // Integer division drops the units digit. For example "73" gives 7 blue cells and 3
            // gray, "100" gives 10 blue, and an empty string gives 0 blue.
            mCapacity = Integer.valueOf(currentCapacity) / 10;
        }
        int[] colorCapacity = new int[10];
        // The first mCapacity cells are blue.
        for (int j = 0; j < mCapacity; j++) {
            colorCapacity[j] = R.color.main_color_blue;
        }
        // The remaining 10 - mCapacity cells are gray, so all ten entries are filled for
        // percentages 0 to 100.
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
        // The mileage text is shown as given, followed by the kilometre unit.
        electricQuantityTxt.setText(mileage + "公里");
    }

    /**
     * A single handler routes every bound click by view id.
     */
    @OnClick({R.id.left_btn, R.id.wangdian_lyout, R.id.kaimen_relyout, R.id.suomen_relyout, R.id.mingdi_relyout, R.id.login_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_text:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", "http://203.0.113.10:8880/protocalPage/pages/BillingRules.html");
                intent2.putExtra("title", "计费规则");
                startActivity(intent2);
                break;
            case R.id.login_btn:
                Intent intent1 = new Intent(this, UseCarCheckActivity.class);
                // Passed as it stands, so it is null if no car list has arrived yet.
                intent1.putExtra("mInOrderCarListVO", mInOrderCarListVO);
                intent1.putExtra("orderCode", orderCode);
                startActivity(intent1);
                break;
            case R.id.wangdian_lyout:
                Intent intent = new Intent(this, ParkingActivity.class);
                startActivity(intent);
                break;
            case R.id.kaimen_relyout:
                // The door and horn actions do nothing until a poll has supplied the car.
                if (mInOrderCarListVO != null) {
                    sendOpenRequest(mInOrderCarListVO.getPlateNumber());
                }
                break;
            case R.id.suomen_relyout:
                if (mInOrderCarListVO != null) {
                    sendCloseRequest(mInOrderCarListVO.getPlateNumber());
                }
                break;
            case R.id.mingdi_relyout:
                if (mInOrderCarListVO != null) {
                    sendWhistleRequest(mInOrderCarListVO.getPlateNumber());
                }
                break;
        }
    }
}
