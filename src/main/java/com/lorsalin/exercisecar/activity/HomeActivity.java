/*
 * Drives the home map screen: it tracks the device's position, draws parking lots from the server
 * as markers labelled with their car count, and sends the user on to booking, scanning and account
 * screens. onCreate sets up the map and location client and fetches events. Each onResume
 * refreshes the profile through sendRequest and the homepage data, which fill mLoginVO,
 * existOrder, mOrderListVO and the marker map. The booking button and marker taps pass through
 * gate methods that read those fields and may show a dialog for authentication, deposit state or
 * an open order before a car request is sent. Every request is a JSON POST through xUtils whose
 * onFinished hides the loading view.
 */
package com.lorsalin.exercisecar.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ActivityListResponse;
import com.lorsalin.exercisecar.model.CarInfoVO;
import com.lorsalin.exercisecar.model.HomepageResponse;
import com.lorsalin.exercisecar.model.HomepageVO;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.NearestCarInfoResponse;
import com.lorsalin.exercisecar.model.OrderListVO;
import com.lorsalin.exercisecar.model.ParkingListVO;
import com.lorsalin.exercisecar.model.ReservationOrderVO;
import com.lorsalin.exercisecar.utils.GlideCircleTransform;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * The map's lifecycle is driven by forwarding onCreate, onResume, onPause, onSaveInstanceState
     * and onDestroy to this view, and its map is read only after its onCreate has run.
     */
    @BindView(R.id.map)
    MapView mapView;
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
    @BindView(R.id.location_img)
    ImageView locationImg;
    /**
     * Holds the menu buttons on the left side. The left button and onNewIntent toggle it, each
     * menu action closes it, and the back-key handling checks it before the exit prompt.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menu_txt1)
    Button menuTxt1;
    @BindView(R.id.menu_txt2)
    Button menuTxt2;
    @BindView(R.id.menu_txt3)
    Button menuTxt3;
    @BindView(R.id.menu_txt4)
    Button menuTxt4;
    @BindView(R.id.menu_txt5)
    Button menuTxt5;
    @BindView(R.id.menu_txt6)
    Button menuTxt6;
    @BindView(R.id.menu_txt7)
    Button menuTxt7;
    @BindView(R.id.history_txt)
    TextView historyTxt;
    @BindView(R.id.nc_txt)
    TextView ncTxt;
    @BindView(R.id.activity_img)
    ImageView activityImg;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.auth_lyout)
    LinearLayout authLyout;
    @BindView(R.id.activity_share)
    ImageView activityShare;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.home_header_lyout)
    LinearLayout homeHeaderLyout;

    /**
     * Taken from mapView once in init. Every marker, camera and location-style call goes through
     * it, so it must be set before setLocalStyle runs or any homepage response arrives.
     */
    private AMap aMap;
    /**
     * Last good fix, stored as decimal strings by the location listener. Both stay null until the
     * first fix with error code 0 and are sent as they are in booking requests and intent extras.
     */
    private String longitude;
    private String latitude;
    /**
     * Set on the first profile response that has data, so initData's prompts run once per activity
     * instance rather than on every onResume refresh.
     */
    private boolean isSendRequest;

    /**
     * Maps each marker's id to the parking record it was drawn from, so onMarkerClick can find the
     * lot. It is cleared together with aMap.clear, so no ids of removed markers remain.
     */
    private Map<String, ParkingListVO> mParkingListVOMarkers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Returning true consumes every touch on the header layout, so taps and drags on it are
        // not passed on to other views.
        homeHeaderLyout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mapView.onCreate(savedInstanceState);
        init();
        setLocalStyle();
        getLocal();
        sendEventsRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String from = intent.getStringExtra("from");
        if ("usercar".equals(from)) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }

    private void init() {
        // The null check keeps a single map instance and turns on the my-location layer only once,
        // even if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMyLocationEnabled(true);
        }
        // Zoom level 14 is applied on every call; a higher level would show a smaller area.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);  // 矢量地图模式

        // This activity is the marker click listener, so taps on parking markers arrive in
        // onMarkerClick.
        aMap.setOnMarkerClickListener(this);
        UiSettings mUiSettings = aMap.getUiSettings();//获取UiSettings对象
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮

    }

    @OnClick({R.id.left_btn, R.id.right_text, R.id.login_btn, R.id.location_img,R.id.activity_share,
            R.id.menu_txt1, R.id.menu_txt2, R.id.menu_txt3
            , R.id.menu_txt4, R.id.menu_txt6, R.id.menu_txt5, R.id.menu_txt7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_share:
                Intent intent = new Intent(this,WebViewActivity.class);
                // The web screen takes the page address and its title as string extras.
                intent.putExtra("url", "http://www.app.example/practiceTogether.html");
                intent.putExtra("title", "教练");
                startActivity(intent);
                break;
            case R.id.left_btn:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.right_text:
                // Scanning only needs completed authentication. The deposit and open-order checks
                // apply to the booking button and markers, not here.
                initScanData();
                break;
            case R.id.login_btn:
                // Booking the nearest car goes through the full gate in inityyData, which may stop
                // at a dialog instead of sending a request.
                inityyData();
                break;
            case R.id.location_img:
                // Reapplies the location style so the view centres on the user again, then
                // rebuilds the location client, which refreshes longitude and latitude.
                setLocalStyle();
                getLocal();
                break;
            case R.id.menu_txt1:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent1 = new Intent(this, UserCenterActivity.class);
                // Passes the latest coordinates, which are still null if no good fix has arrived
                // yet.
                intent1.putExtra("longitude", longitude);
                intent1.putExtra("latitude", latitude);
                startActivity(intent1);
                break;
            case R.id.menu_txt2:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent withdraw = new Intent(this, WithdrawDepositActivity.class);
                startActivity(withdraw);
                break;
            case R.id.menu_txt3:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent help = new Intent(this, HelpActivity.class);
                startActivity(help);
                break;
            case R.id.menu_txt4:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent about = new Intent(this, AboutActivity.class);
                startActivity(about);
                break;
            case R.id.menu_txt5:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The call dialog appears only when the phone permission is already granted.
                // Otherwise the permission is requested with request code 1 and no dialog is shown
                // on this tap.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    dialogCallShow();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                break;
            case R.id.menu_txt7:
                drawerLayout.closeDrawer(Gravity.LEFT);
                showShare();
                break;
            case R.id.menu_txt6:
                drawerLayout.closeDrawer(Gravity.LEFT);
                dialogExitShow();
                break;
        }
    }

    /**
     * Builds a shareable web page whose link carries the logged-in user's mobile number, uses the
     * launcher icon as its thumbnail, and opens the share panel limited to three targets. Only
     * success and error give a toast; start and cancel do nothing.
     */
    private void showShare() {
        UMImage image = new UMImage(this,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // getMobile is called directly on the cached login, so a logged-in user must be cached
        // when sharing.
        UMWeb web = new UMWeb("https://www.app.example/pay/share.html?mobile=" + MyApplication.getLoginVO(this).getMobile());
        web.setTitle("拿了驾照没车练，想练车？就用享练车！低至19.9元/小时");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("邀请好友注册用车，分享百万现金奖励！");//描述

        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(HomeActivity.this, "分享成功", Toast.LENGTH_LONG)
                                .show();
                    }
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(HomeActivity.this, "分享失败", Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // These are hidden when OrderCarActivity or UseCarActivity is started, so coming back
        // makes them visible again.
        locationImg.setVisibility(View.VISIBLE);
        loginBtn.setVisibility(View.VISIBLE);

        mapView.onResume();
        sendRequest();
        // Reads the cached login while sendRequest is still in flight; that response later
        // replaces mLoginVO with the server's data.
        mLoginVO = MyApplication.getLoginVO(this);
        if (mLoginVO != null) {
            // Glide loads the avatar URL, crops it to fill the view and applies
            // GlideCircleTransform before setting it on imageView.
            Glide.with(this).load(mLoginVO.getHeadPortraitLink()).centerCrop().transform(new GlideCircleTransform(HomeActivity.this)).into(imageView);
            ncTxt.setText(MyApplication.getLoginVO(this).getUserName());
        }
        sendHomeDataRequest();
    }

    /**
     * existOrder holds the homepage's existOrder string and mOrderListVO the first entry of its
     * order list. Both feed the open-order check in the booking gates.
     */
    private String existOrder;
    private OrderListVO mOrderListVO;
    /**
     * Runs once after the first profile response. A "0" identity or licence flag shows the
     * authentication prompt and stops. Otherwise a deposit flag of "0" asks for a deposit and "2"
     * offers to cancel the refund request. A flag of "1" is not checked here.
     */
    private void initData() {
        if ("0".equals(mLoginVO.getIdentityCardFlag()) || "0".equals(mLoginVO.getDrivingLicenseFlag())) {
            authLyout.setVisibility(View.VISIBLE);
            dialogAuthShow();
            return;
        }

        if ("0".equals(mLoginVO.getDepositFlag())) {
            dialogDepositShow();
        } else if ("2".equals(mLoginVO.getDepositFlag())){
            dialogReturnShow();
        }
    }

    /**
     * Current user profile. It is set from the cache in onResume, replaced by each profile
     * response, and read by every gate method.
     */
    LoginVO mLoginVO;

    /**
     * Gate before requesting the nearest car, checked in this order: a "0" identity or licence
     * flag shows the authentication prompt, then a "1" flag shows the pending notice, then deposit
     * flag "0" or "2", then an existing order with status 0, 1 or 3. For example, identity "2"
     * with licence "1" passes the first check and stops at the pending notice. Only when every
     * check passes is the loading view shown and the request sent.
     */
    private void inityyData() {
        if ("0".equals(mLoginVO.getIdentityCardFlag()) || "0".equals(mLoginVO.getDrivingLicenseFlag())) {
            authLyout.setVisibility(View.VISIBLE);
            dialogAuthShow();
            return;
        }
        if ("1".equals(mLoginVO.getIdentityCardFlag()) || "1".equals(mLoginVO.getDrivingLicenseFlag())) {
            dialogAuthingShow();
            return;
        }
        if ("0".equals(mLoginVO.getDepositFlag())) {
            dialogDepositShow();
            return;
        } else if ("2".equals(mLoginVO.getDepositFlag())){
            dialogReturnShow();
            return;
        } else if ("exist".equals(existOrder) && mOrderListVO != null) {
            if ("0".equals(mOrderListVO.getOrderStatus()) || "1".equals(mOrderListVO.getOrderStatus())
                    || "3".equals(mOrderListVO.getOrderStatus())) {
                dialogOrderShow(mOrderListVO.getOrderStatus());
                return;
            }
        }
        showLoading();
        sendNearCarRequest();
    }

    /**
     * Same gate as the version without arguments, but it ends by requesting the cars at the given
     * parking lot. It is called from a marker tap with the parking record's id.
     */
    private void inityyData(String id) {
        if ("0".equals(mLoginVO.getIdentityCardFlag()) || "0".equals(mLoginVO.getDrivingLicenseFlag())) {
            authLyout.setVisibility(View.VISIBLE);
            dialogAuthShow();
            return;
        }
        if ("1".equals(mLoginVO.getIdentityCardFlag()) || "1".equals(mLoginVO.getDrivingLicenseFlag())) {
            dialogAuthingShow();
            return;
        }
        if ("0".equals(mLoginVO.getDepositFlag())) {
            dialogDepositShow();
            return;
        } else if ("2".equals(mLoginVO.getDepositFlag())){
            dialogReturnShow();
            return;
        } else if ("exist".equals(existOrder) && mOrderListVO != null) {
            if ("0".equals(mOrderListVO.getOrderStatus()) || "1".equals(mOrderListVO.getOrderStatus())
                    || "3".equals(mOrderListVO.getOrderStatus())) {
                dialogOrderShow(mOrderListVO.getOrderStatus());
                return;
            }
        }
        showLoading();
        sendParkingCarRequest(id);
    }

    /**
     * Only the authentication checks run before the scanner opens.
     */
    private void initScanData() {
        if ("0".equals(mLoginVO.getIdentityCardFlag()) || "0".equals(mLoginVO.getDrivingLicenseFlag())) {
            authLyout.setVisibility(View.VISIBLE);
            dialogAuthShow();
            return;
        }
        if ("1".equals(mLoginVO.getIdentityCardFlag()) || "1".equals(mLoginVO.getDrivingLicenseFlag())) {
            dialogAuthingShow();
            return;
        }

        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
    }

    /**
     * Two-button dialog showing the service number. The confirm button opens the dialer with it
     * while the dialog stays open; cancel only dismisses.
     */
    private void dialogCallShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);
        content.setText("4000000000");
        ok.setText("呼叫");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        // The custom layout is set after show because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                diallPhone("4000000000");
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
     * Offered when the deposit flag is "2". Confirming dismisses first, then sends the cancel
     * request, which sets the flag to "1" on success.
     */
    private void dialogReturnShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);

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
                sendCancelDepositRequest();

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
     * Single-button dialog with the server's message for a blocked account. Its only button opens
     * the login screen and finishes this activity.
     */
    private void dialogBlockedShow(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_one_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);

        content.setText(msg);
        ok.setText("确认");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                HomeActivity.this.finish();

            }
        });
    }

    /**
     * Shown when an identity or licence flag is "1". It only informs the user and dismisses.
     */
    private void dialogAuthingShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_one_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);

        content.setText("您的认证还未完成，暂不可使用该功能！");
        ok.setText("我知道了");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirming logout deletes the saved object through ObjectSaveUtil; the deletion runs before
     * the login screen starts and this activity finishes.
     */
    private void dialogExitShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);
        content.setText("确定要退出账号");
        ok.setText("确定");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ObjectSaveUtil.deleteObject(HomeActivity.this);
                Intent intent = new Intent();
                intent.setClass(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                HomeActivity.this.finish();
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
     * Prompt for missing authentication. Confirming opens AuthActivity, and on return onResume
     * refreshes the profile and its flags.
     */
    private void dialogAuthShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);
        content.setText("您尚未进行认证，请完成认证后用车！");
        ok.setText("去认证");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(HomeActivity.this,AuthActivity.class);
                startActivity(intent);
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
     * Deposit prompt for flag "0". Confirming opens PayDepositActivity.
     */
    private void dialogDepositShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);

        content.setText("您还未缴纳押金，请先缴纳押金！");
        ok.setText("去缴纳");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(HomeActivity.this,PayDepositActivity.class);
                startActivity(intent);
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
     * Set once the homepage response has shown the order dialog by itself, so later refreshes in
     * onResume do not show it again for this instance. Taps on the booking gates can still show
     * it.
     */
    private boolean showOrderDialog;

    /**
     * The text and the confirm action both depend on orderStatus: "0" fetches the reserved order,
     * "1" opens the running-order fee screen and "3" opens settlement. Any other status keeps the
     * layout's default texts and a confirm button that only dismisses. mOrderListVO is read when
     * the button is pressed, so it reflects the latest homepage response.
     */
    private void dialogOrderShow(final String orderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView)v.findViewById(R.id.dialog_cancel_txt);
        if ("0".equals(orderStatus)) {
            content.setText("您有预约中的订单！");
            ok.setText("去查看");
        } else if ("1".equals(orderStatus)) {
            content.setText("您有练习订单正在进行，是否进入？");
            ok.setText("进入");
        } else if ("3".equals(orderStatus)) {
            content.setText("您有未支付的订单！");
            ok.setText("去支付");
        }

        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("0".equals(orderStatus)) {
                    sendOrderRequest(mOrderListVO.getOrderCode());
                } else if ("1".equals(orderStatus)) {
                    Intent intent = new Intent(HomeActivity.this, UseCarFeeActivity.class);
                    intent.putExtra("orderCode", mOrderListVO.getOrderCode());
                    intent.putExtra("ip", mOrderListVO.getIp());
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    startActivity(intent);
                } else if ("3".equals(orderStatus)) {
                    Intent intent = new Intent(HomeActivity.this, SettlementActivity.class);
                    intent.putExtra("orderCode", mOrderListVO.getOrderCode());
                    intent.putExtra("ip", mOrderListVO.getIp());
                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        // Stops location updates when the screen is no longer visible. They restart only through
        // getLocal, which runs in onCreate and from the location button, not in onResume.
        super.onStop();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the map and the location client together with the activity.
        super.onDestroy();
        mapView.onDestroy();
        mLocationClient.onDestroy();
    }

    /**
     * Re-applied after each aMap.clear in the homepage response and by the location button, so the
     * user's position is located and shown again.
     */
    private void setLocalStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Options object rebuilt by each getLocal call.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Destroys any previous client first, so only one client keeps delivering fixes. It then
     * creates a new client with high-accuracy mode, address lookup, a 20000 ms request timeout and
     * a 2000 ms interval, so fixes keep arriving about every two seconds until onStop.
     */
    private void getLocal() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        // 设置定位间隔，单位是毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Starts only after the option is set, so the first request already uses these settings.
        mLocationClient.startLocation();
    }

    /**
     * Location client owned by this activity. getLocal replaces it, onStop stops it and onDestroy
     * destroys it.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Keeps only fixes with error code 0. A null location or any error code leaves the previous
     * coordinates unchanged; for example, a failed fix after a good one keeps the old position.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    Log.e("devlog", "---------------");
                    longitude = String.valueOf(amapLocation.getLongitude());
                    latitude = String.valueOf(amapLocation.getLatitude());
                }
            }
        }
    };

    /**
     * Fetches the user's profile using the userId, mobile and city of the cached login. A
     * noAuthority response opens login with the server message. Otherwise the first entry of data
     * replaces mLoginVO, is saved, and triggers initData the first time only. A network error
     * shows a timeout toast.
     */
    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
            request.put("mobile", MyApplication.getLoginVO(HomeActivity.this).getMobile());
            request.put("city", MyApplication.getLoginVO(HomeActivity.this).getCity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/PERSONALINFO");
        // The token and user id headers come from the cached login, and the server's noAuthority
        // flag in the reply decides whether login is shown again.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.data != null) {
                        mLoginVO = response.data.get(0);
                        ObjectSaveUtil.saveObject(HomeActivity.this, mLoginVO);

                        if (!isSendRequest) {
                            isSendRequest = true;
                            initData();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast(HomeActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Loads the homepage data: account block state, parking lots for the markers, whether an order
     * exists, and the order list. The JSON body carries userId only when a login is cached.
     */
    private void sendHomeDataRequest() {
        JSONObject request = new JSONObject();
        try {
            if (MyApplication.getLoginVO(HomeActivity.this) != null) {
                request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/HOMEPAGE");
        params.addBodyParameter("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<HomepageResponse>() {
            @Override
            public void onSuccess(HomepageResponse response) {
                if (response.data != null && response.data.getConstant() != null) {
                    HomepageVO.Constant mConstant = response.data.getConstant();
                    // A blocked account shows the server's message and returns before the map is
                    // cleared, so the markers from the previous load stay on the map behind the
                    // dialog.
                    if ("1".equals(mConstant.getBLOCKED_ACCOUNT())) {
                        dialogBlockedShow(mConstant.getShow_message());
                        return;
                    }
                }
                // Clearing the map also removes its markers, so the id map is cleared with it and
                // the location style re-applied before markers are added again.
                aMap.clear();
                mParkingListVOMarkers.clear();
                setLocalStyle();
                if (response.data != null) {
                    List<ParkingListVO> parkingList = response.data.getParkingList();
                    if (parkingList != null && parkingList.size() > 0) {
                        for (ParkingListVO mParkingListVO : parkingList) {
                            addMarkersToMap(mParkingListVO);
                        }
                    }
                    // existOrder is overwritten on every response, but mOrderListVO changes only
                    // when the list is non-empty, so an empty list keeps the previous order
                    // record.
                    existOrder = response.data.getExistOrder();
                    if (response.data.getOrderList() != null && response.data.getOrderList().size() > 0) {
                        mOrderListVO = response.data.getOrderList().get(0);
                    }
                    // The order dialog opens by itself at most once per instance, and only for
                    // status 0, 1 or 3.
                    if (mOrderListVO != null && ("0".equals(mOrderListVO.getOrderStatus()) || "1".equals(mOrderListVO.getOrderStatus())
                            || "3".equals(mOrderListVO.getOrderStatus())) && !showOrderDialog) {
                        dialogOrderShow(mOrderListVO.getOrderStatus());
                        showOrderDialog = true;
                    }
                }
            }

            // Failures show nothing; onFinished still hides the loading view.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Requests the nearest car for the current coordinates. When result is true, the two buttons
     * are hidden and OrderCarActivity receives the response data plus the coordinates. When false,
     * the server message is shown as a toast.
     */
    private void sendNearCarRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/NEARESTCARINFO");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<NearestCarInfoResponse>() {
            @Override
            public void onSuccess(NearestCarInfoResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        locationImg.setVisibility(View.GONE);
                        loginBtn.setVisibility(View.GONE);
                        Intent intentOrder = new Intent(HomeActivity.this, OrderCarActivity.class);
                        // The data is cast to Serializable so it can travel as an intent extra.
                        intentOrder.putExtra("data", (Serializable) response.data);
                        intentOrder.putExtra("latitude", latitude);
                        intentOrder.putExtra("longitude", longitude);
                        startActivity(intentOrder);
                        // Zero animation ids turn off the transition animation.
                        HomeActivity.this.overridePendingTransition(0, 0);
                    } else {
                        ToastUtil.showToast(HomeActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Same flow as sendNearCarRequest, with parkingId added to the body and a different endpoint.
     */
    private void sendParkingCarRequest(String parkingId) {
        JSONObject request = new JSONObject();
        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("parkingId", parkingId);
            request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/CARLISTBYPARKING");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<NearestCarInfoResponse>() {
            @Override
            public void onSuccess(NearestCarInfoResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        locationImg.setVisibility(View.GONE);
                        loginBtn.setVisibility(View.GONE);
                        Intent intentOrder = new Intent(HomeActivity.this, OrderCarActivity.class);
                        intentOrder.putExtra("data", (Serializable) response.data);
                        intentOrder.putExtra("latitude", latitude);
                        intentOrder.putExtra("longitude", longitude);
                        startActivity(intentOrder);
                        HomeActivity.this.overridePendingTransition(0, 0);
                    } else {
                        ToastUtil.showToast(HomeActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    /**
     * Draws one marker per parking lot from an inflated label view. Coordinates are parsed with
     * Double.valueOf, so a non-numeric value throws NumberFormatException. The location_s
     * background is used only when status is "ENABLE" and carNumber is not "0"; for example
     * "ENABLE" with "0", or "DISABLE" with "3", gets location_n. The label shows carNumber, and
     * the marker id is stored for lookup on click.
     */
    private void addMarkersToMap(ParkingListVO mParkingListVO) {
        LatLng mLatLng = new LatLng(Double.valueOf(mParkingListVO.getLatitude()), Double.valueOf(mParkingListVO.getLongitude()));
        View view = View.inflate(this, R.layout.view_marker_item_enable, null);
        TextView textView = (TextView) view.findViewById(R.id.mark_enable_txt);
        if ("ENABLE".equals(mParkingListVO.getStatus()) && !"0".equals(mParkingListVO.getCarNumber())) {
            textView.setBackgroundResource(R.drawable.location_s);
        } else {
            textView.setBackgroundResource(R.drawable.location_n);
        }

        textView.setText(mParkingListVO.getCarNumber());

        Bitmap bitmap = convertViewToBitmap(view);
        MarkerOptions markerOptions = new MarkerOptions().position(mLatLng).draggable(false).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        Marker marker = aMap.addMarker(markerOptions);
        mParkingListVOMarkers.put(marker.getId(), mParkingListVO);
    }

    /**
     * view 转bitmap
     */
    private Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural size, and layout places it at the origin
        // with that size. A view that is never measured and laid out has zero size and yields no
        // drawing cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if ("0".equals(mParkingListVOMarkers.get(marker.getId()).getCarNumber())) {
            ToastUtil.showToast(HomeActivity.this, "该停车场没有车辆可以使用");
        } else {
            Log.e("devlog", "marker.getId----------" + marker.getId());
            inityyData(mParkingListVOMarkers.get(marker.getId()).getId());
        }

        return false;
    }
    @OnClick(R.id.imageView)
    public void onViewClicked() {
        Intent intent = new Intent(this, AuthActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.history_txt)
    public void onViewClicked1() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && !drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            exit();
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    //定义一个变量，来标识是否退出
    private static boolean isExit = false;

    /**
     * Each delayed message resets isExit, which ends the double-press window. isExit is static, so
     * every instance of this activity shares it.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Two-press exit. The first press sets isExit, shows a toast and schedules its reset after
     * 2000 ms; a second press inside that window finishes the activity and ends the process. For
     * example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s just show the toast
     * again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出享练车", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Cancels the pending refund request. On success the local deposit flag becomes "1" and is
     * saved, so the gates pass the deposit checks until a later profile refresh brings new flags.
     */
    private void sendCancelDepositRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/DEPOSIT/CANCELBACKDEPOSITE");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        if (mLoginVO != null) {
                            mLoginVO.setDepositFlag("1");
                            ObjectSaveUtil.saveObject(HomeActivity.this, mLoginVO);
                        }
                    } else {
                        ToastUtil.showToast(HomeActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
            }
        });
    }

    /**
     * Fetches current events with an empty JSON body. A non-empty list opens ActivityActivity with
     * it; an empty list changes nothing on screen. It runs at creation and when the event image is
     * tapped.
     */
    private void sendEventsRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/GETEVENTS");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<ActivityListResponse>() {
            @Override
            public void onSuccess(ActivityListResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        if (response.data != null && response.data.size() > 0) {
                            Intent intent = new Intent(HomeActivity.this, ActivityActivity.class);
                            intent.putExtra("data", (Serializable) response.data);
                            startActivity(intent);
                        }

                    } else {
                        ToastUtil.showToast(HomeActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
            }
        });
    }

    @OnClick(R.id.activity_img)
    public void onViewClicked11() {
        showLoading();
        sendEventsRequest();
    }

    /**
     * Fetches the reserved order's car info, sending userId and the coordinates. The first entry
     * is copied into a ReservationOrderVO, which takes its ip from mOrderListVO. It is then sent
     * as a one-element list, along with the CarInfoVO and the coordinates, to UseCarActivity.
     */
    private void sendOrderRequest(String orderCode) {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(HomeActivity.this).getUserId());
            request.put("longitude", longitude);
            request.put("latitude", latitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/RESERVEORDERINFO");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(HomeActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(HomeActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<NearestCarInfoResponse>() {
            @Override
            public void onSuccess(NearestCarInfoResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        if (response.data != null && response.data.size() > 0) {
                            locationImg.setVisibility(View.GONE);
                            loginBtn.setVisibility(View.GONE);
                            CarInfoVO mCarInfoVO = response.data.get(0);
                            ReservationOrderVO mReservationOrderVO = new ReservationOrderVO();
                            mReservationOrderVO.setPlanStartTime(mCarInfoVO.getPlanStartTime());
                            mReservationOrderVO.setPlateNumber(mCarInfoVO.getPlateNumber());
                            mReservationOrderVO.setParkingName(mCarInfoVO.getParkingName());
                            // The car info's distance and percent fill the reservation's start
                            // kilometre and start charge fields.
                            mReservationOrderVO.setStartKm(mCarInfoVO.getDistance());
                            mReservationOrderVO.setStartElectric(mCarInfoVO.getPercent());
                            mReservationOrderVO.setOrderCode(mCarInfoVO.getOrderCode());
                            mReservationOrderVO.setPlanEndTime(mCarInfoVO.getPlanEndTime());
                            mReservationOrderVO.setMinimum(mCarInfoVO.getMinimum());
                            mReservationOrderVO.setBottomConsumption(mCarInfoVO.getBottomConsumption());
                            mReservationOrderVO.setIp(mOrderListVO.getIp());
                            mReservationOrderVO.setMileage(mCarInfoVO.getMileage());
                            List<ReservationOrderVO> mReservationOrderVOs = new ArrayList<ReservationOrderVO>();
                            mReservationOrderVOs.add(mReservationOrderVO);
                            Intent intent = new Intent(HomeActivity.this, UseCarActivity.class);
                            intent.putExtra("data", (Serializable) mReservationOrderVOs);
                            intent.putExtra("mCarInfoVO", mCarInfoVO);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }

                    } else {
                        ToastUtil.showToast(HomeActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                HomeActivity.this.hideLoading();
            }
        });
    }
}
