/*
 * Shows the settlement for one finished order and takes the user from payment to a share screen.
 * onCreate binds the views, prepares the map, reads orderCode and ip from the launching Intent and
 * posts them to the settlement endpoint. The reply fills mSettementVO, the fee rows and the drawn
 * route. The pay button then picks a path by the first order's payMoney: a server-side payment
 * when it is "0", otherwise a bottom dialog to choose WeChat or Alipay. Each successful payment
 * ends in goToShare, which snapshots the map, tries to save and upload it, then opens
 * ShareResultActivity with mSettementVO and finishes.
 */
package com.lorsalin.exercisecar.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.SettementVO;
import com.lorsalin.exercisecar.model.SettlementResponse;
import com.lorsalin.exercisecar.pay.ExerciseCarPay;
import com.lorsalin.exercisecar.pay.PayResultListener;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SettlementActivity extends BaseActivity {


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
    @BindView(R.id.fee_txt)
    TextView feeTxt;
    @BindView(R.id.xbi_txt)
    TextView xbiTxt;
    @BindView(R.id.monery_txt)
    TextView moneryTxt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.fee_lyout)
    LinearLayout feeLyout;
    /**
     * Obtained from mapView in init; every later camera, polyline and screenshot call goes through
     * it, so init must run before any of them.
     */
    private AMap aMap;

    /**
     * Both location fields are created only by getLocal; onDestroy releases the client only when
     * it is non-null.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Read from the launching Intent; sent with the settlement request, the payment request and
     * the screenshot upload.
     */
    private String orderCode;
    /**
     * Read from the launching Intent and sent only with the settlement request.
     */
    private String ip;
    /**
     * Stays null until the settlement reply arrives, which is why the pay button checks it before
     * doing anything.
     */
    SettementVO mSettementVO;
    LayoutInflater inflater;
    /**
     * Path of the saved map screenshot, also written into the first order's pictureLink.
     */
    String imgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        // The MapView must receive onCreate before init asks it for its map.
        mapView.onCreate(savedInstanceState);
        // Runs before sendRequest because the settlement callback moves the camera and draws on
        // aMap.
        init();
        rightText.setText("计费规则");
        title.setText("订单结算");
        inflater = LayoutInflater.from(this);
        orderCode = getIntent().getStringExtra("orderCode");
        ip = getIntent().getStringExtra("ip");
        // Called last, after inflater is set, because the reply handler inflates fee rows with it.
        sendRequest();
    }

    /**
     * 开启定位
     */
    private void getLocal() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests an address with each fix, a 20000 ms HTTP timeout and a fix every 2000 ms.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Draws the route as one two-point polyline per pair of neighbouring points, so each segment
     * can take its own color from its starting point. A null or empty list draws nothing. Latitude
     * and longitude are strings parsed with Double.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    private void setLine(List<SettementVO.TrajectoryVO> trajectory) {
        if(trajectory!=null){
            int size = trajectory.size();
            if(size>0){
                int  i = 1;
                List<LatLng> latLngs = new ArrayList<>();

                for(int j = 0 ; j<size; j++){
                    // Cleared on each pass so every segment gets only its own two points.
                    latLngs.clear();
                    // Skips the last index, where j+1 would run past the list. With 4 points, j =
                    // 0, 1 and 2 draw three segments and j = 3 is skipped because 4 == 1 + 3.
                    if(size!=i+j){
                        SettementVO.TrajectoryVO mTrajectoryVO = trajectory.get(j);
                        SettementVO.TrajectoryVO mTrajectoryVO1 = trajectory.get(j+1);
                        latLngs.add(new LatLng(Double.valueOf(mTrajectoryVO.latitude),Double.valueOf(mTrajectoryVO.longitude)));
                        latLngs.add(new LatLng(Double.valueOf(mTrajectoryVO1.latitude),Double.valueOf(mTrajectoryVO1.longitude)));
                        //判断具体线的颜色
                        int color = Color.parseColor("#584f60");
                        if("1".equals(mTrajectoryVO.speedingNumber)){
                             color = Color.parseColor("#ff0020");
                        }else if("1".equals(mTrajectoryVO.rapidAccelerationNumber)){
                             color = Color.parseColor("#fcea13");
                        }else if("1".equals(mTrajectoryVO.rapidDecelerationNumber)){
                            color = Color.parseColor("#0177ff");
                        }else if("1".equals(mTrajectoryVO.sharpTurnNumber)){
                             color = Color.parseColor("#ff9f00");
                        }
                        aMap.addPolyline(new PolylineOptions().
                                addAll(latLngs).width(10).color(color));
                    }

                }

            }
        }

    }

    /**
     * Applies a MyLocationStyle of type 1 to the map.
     */
    private void setLocalStyle() {
       MyLocationStyle myLocationStyle;
       myLocationStyle = new MyLocationStyle();

       myLocationStyle.myLocationType(1);
       aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Keeps an already obtained map instead of asking the MapView again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Hides the on-screen zoom buttons; zoom is set in code from the settlement reply.
        aMap.getUiSettings().setZoomControlsEnabled(false);


    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the map can restore its state when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        mapView.onDestroy();

        // The location client exists only if getLocal ran.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and HomeActivity is then started explicitly, so back lands
        // on home rather than on the screen that opened settlement.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.right_text, R.id.login_btn,R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens the billing-rules page in WebViewActivity, passing the page address and a
            // title.
            case R.id.right_text:
                Intent i = new Intent(this, WebViewActivity.class);
                i.putExtra("url","http://203.0.113.10:8880/protocalPage/pages/BillingRules.html");
                i.putExtra("title","计费规则");

                startActivity(i);
                break;
            case R.id.left_btn:
                // The left arrow behaves like the back key: it opens HomeActivity and finishes.
                Intent iBack = new Intent(this, HomeActivity.class);

                startActivity(iBack);
                finish();
                break;
            case R.id.login_btn:
                // Does nothing until the settlement reply has loaded at least one order. payMoney
                // is compared as a string: only exactly "0" goes to sendXBRequest; "0.00" or
                // "12.5" open the payment dialog.
                if(mSettementVO!=null&&mSettementVO.orderList!=null&&mSettementVO.orderList.size()>0){
                    if("0".equals(mSettementVO.orderList.get(0).payMoney)){
                        sendXBRequest();
                    }else{
                        dialogShow();
                    }
                }


                break;
        }
    }

    /**
     * 弹出 支付方式对话框
     */
    private void dialogShow(){
        // Builds a dialog pinned to the bottom edge, full width, with two payment check boxes and
        // a close icon.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_btn, null);
        ImageView cloase_img = v.findViewById(R.id.cloase_img);
        CheckBox wx_check = v.findViewById(R.id.wx_check);
        CheckBox zfb_check = v.findViewById(R.id.zfb_check);
        // Checking a box starts that payment at once, with no confirm step; unchecking does
        // nothing. Only the close icon dismisses the dialog.
        wx_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    sendWXRequest();
                }
            }
        });
        zfb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    sendAliRequest();
                }
            }
        });


        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view is set after show() so it replaces the content the dialog installs when
        // shown.
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        cloase_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); }
        });

    }

    /**
     * Hands the server-supplied mSettementVO.aily string to ExerciseCarPay.doAlipay. The loading
     * indicator is hidden on every outcome, and only success goes on to goToShare.
     */
    private void sendAliRequest(){
        showLoading();

        ExerciseCarPay.doAlipay(this,mSettementVO.aily,new PayResultListener(){

            @Override
            public void onSuccess() {


                hideLoading();
                goToShare();
            }

            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }
    /**
     * Takes an asynchronous map screenshot. Only the two-argument callback acts on it. Every
     * outcome ends by opening ShareResultActivity with mSettementVO and flag 1, then finishing.
     * The successful case does this later, from upLoad's onFinished.
     */
    private  void goToShare(){

            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap arg0) {
        }
        @Override
        public void onMapScreenShot(Bitmap bitmap, int arg1) {
            // Names the file by the current time to the second, so two screenshots taken in
            // different seconds do not overwrite each other.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMddHHmmss");
            // With no bitmap, the screen goes straight to sharing without a picture.
            if(bitmap==null){
                hideLoading();
                Intent intent = new Intent();
                intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                intent.putExtra("data", mSettementVO);
                intent.putExtra("flag", 1);
                startActivity(intent);
                finish();
            }else{
                imgUrl = Environment.getExternalStorageDirectory() +
                        "/exercisecar_"+formatter1.format(new Date())+ ".png";
                FileOutputStream fos = null;
                try {
                    // If the file cannot be opened, the screen skips the picture, goes to sharing
                    // and returns.
                    fos = new FileOutputStream(imgUrl);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    hideLoading();
                    Intent intent = new Intent();
                    intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                    intent.putExtra("data", mSettementVO);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                    return;
                }
                // For PNG the quality argument has no effect, since PNG compression is lossless; b
                // reports whether the image was written.
                boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    hideLoading();
                    Intent intent = new Intent();
                    intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                    intent.putExtra("data", mSettementVO);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    hideLoading();
                    Intent intent = new Intent();
                    intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                    intent.putExtra("data", mSettementVO);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                }
                // Only when the image was written is its local path stored in pictureLink and the
                // upload started. Loading stays visible until upLoad finishes.
                if (b) {
                    mSettementVO.orderList.get(0).pictureLink = imgUrl;
                    showLoading();
                    upLoad(imgUrl);
                    }else{
                    hideLoading();
                    Intent intent = new Intent();
                    intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                    intent.putExtra("data", mSettementVO);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                }
            }
        }
    });
    }
    /**
     * Sends a multipart POST with the screenshot file and orderCode, using the token and user id
     * from MyApplication.getLoginVO as headers. The reply is not inspected.
     */
    private void upLoad(String filePah){
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/ORDERUPDOWN");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setMultipart(true);
        params.addBodyParameter("file",new File(filePah));
        params.addBodyParameter("orderCode",orderCode);
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {


                    Log.e("settlement", "--------");
                }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                           }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // xUtils calls onFinished after success, error or cancellation alike, so the share
            // screen opens whatever the upload outcome.
            @Override
            public void onFinished() {
                hideLoading();
                Intent intent = new Intent();
                intent.setClass(SettlementActivity.this,ShareResultActivity.class);
                intent.putExtra("data", mSettementVO);
                intent.putExtra("flag", 1);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Copies the server's WeChat order fields into a JSON string for ExerciseCarPay.doWXPay; the
     * package1 field goes out under the key "package". If mSettementVO.wechat is null, nothing
     * happens and no loading is shown.
     */
    private void sendWXRequest() {
        SettementVO.WechatVO mWechatVO = mSettementVO.wechat;
        if(mWechatVO !=null){
            showLoading();
            JSONObject object = new JSONObject();
            try {
                object.put("appid",mWechatVO.appid);
                object.put("noncestr",mWechatVO.noncestr);
                object.put("package",mWechatVO.package1);
                object.put("partnerid",mWechatVO.partnerid);
                object.put("prepayid",mWechatVO.prepayid);
                object.put("sign",mWechatVO.sign);
                object.put("timestamp",mWechatVO.timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // As with Alipay, loading is hidden on every outcome and only success continues to
            // goToShare.
            ExerciseCarPay.doWXPay(this, object.toString(), new PayResultListener() {
                @Override
                public void onSuccess() {

                    hideLoading();
                    goToShare();
                }

                @Override
                public void onCancel() {
                    hideLoading();
                }

                @Override
                public void onError() {
                    hideLoading();
                }
            });
        }
    }
    /**
     * Posts userId, orderCode and ip as JSON with the token and user id headers. The reply drives
     * the whole screen: camera, fee rows, amounts and route.
     */
    private void sendRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("orderCode",orderCode);
            request.put("ip",ip);
         } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/SETTLEMENT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<SettlementResponse>() {
            @Override
            public void onSuccess(SettlementResponse response) {
                hideLoading();
                // An expired session opens LoginActivity and shows the server message. This screen
                // stays in the back stack.
                if(response.noAuthority){
                    Intent intent = new Intent(SettlementActivity.this,LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(),response.message);
                }else{
                  if(response.data!=null){
                      // Centers the camera on the first cenList entry. proportion is parsed with
                      // Integer.valueOf, so a value like "15.5" throws NumberFormatException.
                      if(response.data.cenList!=null&&response.data.cenList.size()>0){
                          SettementVO.CenListVO mCenListVO = response.data.cenList.get(0);
                          LatLng marker1 = new LatLng(Double.valueOf(mCenListVO.centerLatitude),Double.valueOf(mCenListVO.centerLongitude));
                          aMap.moveCamera(CameraUpdateFactory.changeLatLng( marker1));
                          aMap.moveCamera(CameraUpdateFactory.zoomTo(Integer.valueOf(mCenListVO.proportion)));

                      }
                      // Stored before the order check, so the pay button can see the reply even
                      // when orderList is empty; it then simply does nothing.
                      mSettementVO = response.data;
                      if(mSettementVO.orderList!=null && mSettementVO.orderList.size()>0){
                          feeTxt.setText(mSettementVO.orderList.get(0).amount +" X币");
                          if(mSettementVO.discountList!=null){
                              // Clears old rows first so a repeated reply does not stack them. The
                              // rows are one per discount, then a normal-time row and an overtime
                              // row, so 2 discounts give 4 rows. When discountList is null, none
                              // of these rows are built, not even the two time rows.
                              feeLyout.removeAllViews();
                              for(SettementVO.DiscountListVO mDiscountListVO:mSettementVO.discountList){
                                  View view = inflater.inflate(R.layout.item_user_car_fee,null);
                                  TextView txt1 = view.findViewById(R.id.txt1);
                                  TextView txt2 = view.findViewById(R.id.txt2);
                                  txt1.setText(mDiscountListVO.discountStr);
                                  txt2.setText(mDiscountListVO.money+" X币");
                                  feeLyout.addView(view);
                              }
                              View view = inflater.inflate(R.layout.item_user_car_fee, null);
                              TextView txt1 = view.findViewById(R.id.txt1);
                              TextView txt2 = view.findViewById(R.id.txt2);
                              txt1.setText("正价时长费" + mSettementVO.orderList.get(0).normalTime + "分钟");
                              txt2.setText(mSettementVO.orderList.get(0).normalAmount + " X币");
                              feeLyout.addView(view);
                              View view1 = inflater.inflate(R.layout.item_user_car_fee, null);
                              TextView txt11 = view1.findViewById(R.id.txt1);
                              TextView txt21 = view1.findViewById(R.id.txt2);
                              txt11.setText("超时时长费" + mSettementVO.orderList.get(0).overTime + "分钟");
                              txt21.setText(mSettementVO.orderList.get(0).overAmount + " X币");
                              feeLyout.addView(view1);
                          }

                          // Shows payCurrency and, with a ¥ prefix, payMoney, the amount the
                          // payment dialog will charge.
                          xbiTxt.setText(mSettementVO.orderList.get(0).payCurrency);
                          moneryTxt.setText("¥"+mSettementVO.orderList.get(0).payMoney);
                      }

                      // The route is drawn even when orderList is missing or empty.
                      setLine(mSettementVO.trajectory);
                  }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure only shows a timeout toast; onFinished hides the loading
                // indicator afterwards.
                ToastUtil.showToast(SettlementActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("settlement","---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("settlement","---------onFinished");
            }
        });
    }
    /**
     * Settles the order on the server, with no third-party payment, when the cash due is "0". It
     * posts userId and orderCode with the same headers as the settlement request.
     */
    private void sendXBRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("orderCode",orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/PAYMENT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {

                if(response.noAuthority){
                    hideLoading();
                    Intent intent = new Intent(SettlementActivity.this,LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(),response.message);
                }else{
                    // On success, loading is kept up and goToShare takes over, so the indicator
                    // stays visible through the screenshot and upload.
                    if(response.result){
                        showLoading();
                        goToShare();
                    }else{
                        hideLoading();
                        ToastUtil.showToast(SettlementActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the error path hides loading here; onFinished just logs.
                hideLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("settlement","---------onCancelled");
            }

            @Override
            public void onFinished() {
                Log.e("settlement","---------onFinished");
            }
        });
    }
}
