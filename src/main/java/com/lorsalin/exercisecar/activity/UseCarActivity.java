/*
 * Shows the user's booked cars as pages of a ViewPager, one reservation order per page, and lets
 * the user start, cancel or honk for the car on the current page, or open a navigation app to
 * reach it. onCreate takes the order list and car details from the launching Intent and fills the
 * drawer header with the logged-in user. Each onResume starts AMap location updates that keep the
 * longitude and latitude fields current for the start-order and whistle requests. Every request
 * posts a JSON body with USERTOKEN and USERID headers, shows a loading indicator until onFinished,
 * and sends a noAuthority reply to LoginActivity. Each page shows either the booking time or a
 * countdown, plus a ten-cell battery bar and car details.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CarInfoVO;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.ParkingListVO;
import com.lorsalin.exercisecar.model.ReservationOrderVO;
import com.lorsalin.exercisecar.utils.GlideCircleTransform;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UseCarActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Car details from the "mCarInfoVO" extra. Every page reads this one object for the car name,
     * the distance label and the navigation target, so all pages show the same car data whatever
     * their order.
     */
    CarInfoVO mCarInfoVO;
    @BindView(R.id.menu_txt1)
    TextView menuTxt1;
    @BindView(R.id.menu_txt2)
    TextView menuTxt2;
    @BindView(R.id.menu_txt3)
    TextView menuTxt3;
    @BindView(R.id.menu_txt4)
    TextView menuTxt4;
    @BindView(R.id.menu_txt5)
    TextView menuTxt5;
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
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.nc_txt)
    TextView ncTxt;
    @BindView(R.id.bgview)
    View bgview;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.login_btn)
    Button loginBtn;

    Adapter mAdapter;
    /**
     * Orders from the "data" extra. The page index equals the list index, which the start and
     * cancel handlers rely on when they call viewPager.getCurrentItem().
     */
    List<ReservationOrderVO> reservationOrderVOS;
    /**
     * Parses getPlanStartTime() strings in the device's default time zone; a string in any other
     * format leads initView into its ParseException path.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car);
        ButterKnife.bind(this);
        // Unchecked cast. A missing extra leaves the list null, and getCount() then returns 0, so
        // the pager shows no pages.
        reservationOrderVOS = (List<ReservationOrderVO>) getIntent().getSerializableExtra("data");
        mCarInfoVO = (CarInfoVO) getIntent().getSerializableExtra("mCarInfoVO");
        mAdapter = new Adapter();
        viewPager.setAdapter(mAdapter);
        LoginVO mLoginVO = MyApplication.getLoginVO(this);
        // The avatar, cropped to a circle, and the user name are filled only when a login is
        // stored; otherwise the header keeps its layout defaults.
        if (mLoginVO != null) {
            Glide.with(UseCarActivity.this).load(mLoginVO.getHeadPortraitLink()).centerCrop().transform(new GlideCircleTransform(UseCarActivity.this)).into(imageView);
            ncTxt.setText(MyApplication.getLoginVO(this).getUserName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new location client is built on every resume and torn down in onStop, so the
        // coordinates are refreshed each time the screen returns to the foreground.
        getLocal();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The client is stopped and then destroyed here, which is why getLocal builds a fresh one
        // instead of reusing this instance.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();

    }

    /**
     * Options for the current client; replaced on every getLocal call.
     */
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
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
     * Null until the first onResume calls getLocal.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * The coordinates are stored as decimal strings of the fix, so a longitude of 116.397 becomes
     * "116.397". Requests read them when they are sent, so they always carry the latest successful
     * fix.
     */
    private String longitude;
    private String latitude;

    private void getLocal() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes arrive about every 2000 ms; network lookups time out after 20000 ms, and an
        // address is requested with each fix.
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Tapping the background view closes this screen.
     */
    @OnClick(R.id.bgview)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        // A zero enter and exit animation removes the transition when this activity is left.
        overridePendingTransition(0, 0);
        super.onPause();

    }

    /**
     * left_btn returns to HomeActivity with "from" set to "usercar" and finishes this screen.
     * right_text asks to cancel only when there is at least one order. Every menu item first
     * closes the left drawer; menu_txt3 and menu_txt5 do nothing else.
     */
    @OnClick({R.id.left_btn, R.id.right_text, R.id.menu_txt1, R.id.menu_txt2, R.id.menu_txt3, R.id.menu_txt4, R.id.menu_txt5})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                Intent intentLeft = new Intent(this, HomeActivity.class);
                intentLeft.putExtra("from", "usercar");
                startActivity(intentLeft);
                finish();
                break;
            case R.id.right_text:
                if (reservationOrderVOS != null && reservationOrderVOS.size() > 0) {
                    dialogCancelShow();
                }
                break;
            case R.id.menu_txt1:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(this, UserCenterActivity.class);
                startActivity(intent);

                break;
            case R.id.menu_txt2:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent2 = new Intent(this, WithdrawDepositActivity.class);
                startActivity(intent2);
                break;
            case R.id.menu_txt3:
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.menu_txt4:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent4 = new Intent(this, AboutActivity.class);
                startActivity(intent4);
                break;
            case R.id.menu_txt5:
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

        }
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Precondition: reservationOrderVOS holds an order at the current page index,
                // because the order is read by that index.
                dialogShow(reservationOrderVOS.get(viewPager.getCurrentItem()));
                break;
        }
    }

    /**
     * Asks the user to confirm starting the order. For example, getMinimum() "10" and
     * getBottomConsumption() "30" give a minimum charge of 10 coins for 30 minutes. Only
     * confirming sends the start-order request.
     */
    private void dialogShow(final ReservationOrderVO mReservationOrderVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("最低消费" + mReservationOrderVO.getMinimum() + "个币（" + mReservationOrderVO.getBottomConsumption() + "分钟），是否开始用车？");
        ok.setText("确认");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        // The layout is set on the window after show(), because AlertDialog installs its own
        // content while it is created during show and would replace a view set earlier.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                sendStartOrderRequest(mReservationOrderVO);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm dialog for cancelling the order on the current page.
     */
    private void dialogCancelShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("确认取消订单？");
        ok.setText("确认");
        cancel.setText("取消");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                showLoading();
                // The page index is read when confirm is tapped, so the order that is cancelled is
                // the one on screen at that moment, not the one shown when the dialog opened.
                sendRequest(reservationOrderVOS.get(viewPager.getCurrentItem()).getOrderCode());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to sound the horn of the car with this plate, sending the user's
     * coordinates. The outcome is shown in a one-button dialog.
     */
    private void sendWhistleRequest(final String longitude, final String latitude, final String plate) {
        showLoading();
        final JSONObject request = new JSONObject();
        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("plateNumber", plate);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/WHISTLE");
        // Login data is read again for each header, so a stored login is required before any
        // request is sent.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {


            @Override
            public void onSuccess(LoginCodeResponse response) {
                // noAuthority is checked before result, so a rejected session always goes to the
                // login screen whatever the result flag says.
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    dialogShow("鸣笛成功");
                } else {
                    dialogShow(response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations are only logged. onFinished still runs and hides the
                // loader, so it stays paired with the showLoading() call above.
                Log.e("devtag", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devtag", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devtag", "---------onFinished");
            }
        });
    }

    /**
     * One-button message dialog. This overload is chosen for a String argument; the order and
     * parking-lot versions take other types.
     */
    private void dialogShow(String contentStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_one_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        content.setText(contentStr);
        ok.setText("确定");

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();

            }
        });
    }


    /**
     * Cancels the order with this code. On success it shows a toast and finishes the screen; on
     * failure it shows the server message and the screen stays open.
     */
    private void sendRequest(final String orderCode) {
        showLoading();
        final JSONObject request = new JSONObject();
        try {
            request.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/CANCELORDER");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {


            @Override
            public void onSuccess(LoginCodeResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    ToastUtil.showToast(UseCarActivity.this, "取消订单成功");
                    finish();
                } else {
                    ToastUtil.showToast(UseCarActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devtag", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devtag", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devtag", "---------onFinished");
            }
        });
    }

    /**
     * Starts the booked order. The server answers with a flag: "2" opens UseCarFeeActivity with
     * the order code, ip and current coordinates and then finishes this screen. "0", "1" and "3"
     * show toasts saying the order is already cancelled, the user is more than 500 m away, or the
     * order can be opened at most 30 minutes early. Any other flag shows nothing.
     */
    private void sendStartOrderRequest(final ReservationOrderVO mReservationOrderVO) {
        showLoading();
        final JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("orderCode", mReservationOrderVO.getOrderCode());
            // With org.json, putting a null value removes the key, so before a location fix the
            // body has no latitude or longitude.
            request.put("latitude", latitude);
            request.put("longitude", longitude);
            request.put("ip", mReservationOrderVO.getIp());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/STARTORDER");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {


            @Override
            public void onSuccess(LoginCodeResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(UseCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    if ("0".equals(response.flag)) {
                        ToastUtil.showToast(UseCarActivity.this, "订单已经取消！");
                    } else if ("1".equals(response.flag)) {
                        ToastUtil.showToast(UseCarActivity.this, "距离超过500米，操作失败！");
                    } else if ("2".equals(response.flag)) {
                        Intent intent = new Intent(UseCarActivity.this, UseCarFeeActivity.class);
                        intent.putExtra("orderCode", mReservationOrderVO.getOrderCode());
                        intent.putExtra("ip", mReservationOrderVO.getIp());
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                        finish();
                    } else if ("3".equals(response.flag)) {
                        ToastUtil.showToast(UseCarActivity.this, "只能提前30分钟开启订单！");
                    }

                } else {
                    ToastUtil.showToast(UseCarActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devtag", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devtag", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devtag", "---------onFinished");
            }
        });
    }


    /**
     * Bottom sheet with three navigation choices. Each one builds a driving route to the given
     * latitude and longitude in a different app's URI scheme.
     */
    private void dialogShow(ParkingListVO mParkingListVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_map, null);
        LinearLayout baidulyout = (LinearLayout) v.findViewById(R.id.baidulyout);
        LinearLayout gaodelyout = (LinearLayout) v.findViewById(R.id.gaodelyout);
        LinearLayout tengxunlyout = (LinearLayout) v.findViewById(R.id.tengxunlyout);

        final Dialog dialog = builder.create();
        baidulyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This choice checks the installed package name first and dismisses the sheet
                // before launching. A malformed intent URI is only logged.
                if (isAvilible("com.baidu.BaiduMap")) {//传入指定应用包名
                    dialog.dismiss();
                    try {
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + mParkingListVO.getLatitude() + "," + mParkingListVO.getLongitude() + "|name:我的目的地" +
                                "&mode=driving&" +          //导航路线方式
                                "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }

                } else {//未安装
                    Toast.makeText(UseCarActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        gaodelyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This choice also checks the package, but it leaves the sheet open after
                // launching the app.
                if (isAvilible("com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=destination&lat=" + mParkingListVO.getLatitude() + "&lon=" + mParkingListVO.getLongitude() + "&dev=0&style=2");
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    Toast.makeText(UseCarActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        tengxunlyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + mParkingListVO.getLatitude() + "," + mParkingListVO.getLongitude());
                intent.setData(uri);
                // This choice checks whether any app resolves the qqmap URI, not whether a package
                // is installed, so any app that handles that scheme is started.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(UseCarActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(v);
        // The sheet spans the screen width, wraps its height and sits at the bottom. These calls
        // come after show() for the same reason given in the confirm dialogs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Copies the names of all installed packages into a list and checks whether it contains
     * packageName. The result is true only for an exact name match, and false when the manager
     * returns no list.
     */
    public boolean isAvilible(String packageName) {
        final PackageManager packageManager = getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * One page per order. Pages are built from the order list and the shared car details each time
     * the pager instantiates them.
     */
    class Adapter extends PagerAdapter {
        /**
         * After notifyDataSetChanged this counts down as getItemPosition is called, so that many
         * pages report POSITION_NONE and are rebuilt. For example, with 3 orders the next three
         * calls return POSITION_NONE and later calls fall back to the default.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return reservationOrderVOS == null ? 0 : reservationOrderVOS.size();
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes a page view that the pager drops once it moves out of the kept range; each
            // new instantiation inflates a new view.
            view.removeView((View) object);

        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new layout is inflated for each instantiation and added to the container before it
            // is returned, as the pager expects.
            View view = LayoutInflater.from(UseCarActivity.this).inflate(R.layout.item_user_car, null);
            initView(view, position);
            container.addView(view);
            return view;
        }

        /**
         * Fills one page from the order at this position. minutes is the whole number of minutes
         * until the planned start, truncated toward zero. A start 45.5 minutes away gives diff
         * 2,730,000 ms and minutes 45, which shows the booking time. A start 20 minutes away gives
         * a countdown of diff ms.
         */
        private void initView(View view, int position) {
            ViewHolder mViewHolder = new ViewHolder(view);
            final ReservationOrderVO mReservationOrderVO = reservationOrderVOS.get(position);
            long minutes = 0;
            long diff = 0;
            try {
                Date d1 = df.parse(mReservationOrderVO.getPlanStartTime());//开始时间
                Date d2 = new Date();//当前时间
                diff = d1.getTime() - d2.getTime();
                minutes = diff / 1000 / 60;
            } catch (ParseException e) {
                // On a parse failure diff and minutes stay 0, so the countdown branch runs with
                // zero time.
                e.printStackTrace();
            }
            // A start that is past or unparsed has diff ≤ 0. CountDownTimer.start() then calls
            // onFinish at once, so the page shows the cancelled text.
            if (minutes > 30) {
                mViewHolder.carTimeTxt.setText(mReservationOrderVO.getPlanStartTime());//设置用车时间
                mViewHolder.time_title_txt.setText("预约时间");
            } else {
                mViewHolder.time_title_txt.setText("据订单自动取消");
                // A new timer ticking every 1000 ms is started each time a page is built.
                new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long l) {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        // Formatting in GMT turns the remaining milliseconds into a plain
                        // duration: l = 754000 shows "00:12:34". Because minutes is at most 30
                        // here, the hour field stays "00".
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        String hms = formatter.format(l);
                        mViewHolder.carTimeTxt.setText(hms);//设置用车时间
                    }

                    @Override
                    public void onFinish() {
                        mViewHolder.time_title_txt.setText("订单已取消");
                        mViewHolder.carTimeTxt.setText("00:00:00");
                    }
                }.start();
            }
            // The navigation target comes from the shared car details, not from the order on this
            // page.
            mViewHolder.carDistanceTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ParkingListVO mParkingListVO = new ParkingListVO();
                    mParkingListVO.setLatitude(mCarInfoVO.getLatitude());
                    mParkingListVO.setLongitude(mCarInfoVO.getLongitude());
                    dialogShow(mParkingListVO);
                }
            });
            // The battery bar takes the order's starting charge, and the label takes its mileage.
            setCapacity(mViewHolder, mReservationOrderVO.getStartElectric(), mReservationOrderVO.getMileage());//设置电量
            if (mCarInfoVO != null) {
                mViewHolder.carNameTxt.setText(mCarInfoVO.getBrand() + mCarInfoVO.getModel() + " " + mCarInfoVO.getSeat() + "座");//车辆信息
            }
            mViewHolder.carNoTxt.setText(mReservationOrderVO.getPlateNumber());//车牌号码
            mViewHolder.carAddressTxt.setText(mReservationOrderVO.getParkingName());//停车场名
            mViewHolder.carAddressTxt.setText(mReservationOrderVO.getParkingName());
            mViewHolder.carDistanceTxt.setText(mCarInfoVO.getDistance() + "km");
            // The coordinates are read when the button is tapped, so the whistle request uses the
            // latest fix rather than the one from when the page was built.
            mViewHolder.car_find_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendWhistleRequest(longitude, latitude, mReservationOrderVO.getPlateNumber());
                }
            });

        }

        /**
         * 设置电池电量
         */
        private void setCapacity(ViewHolder mViewHolder, String currentCapacity, String mileage)    //设置电池电量
        {
            // Integer division maps the charge to lit cells: "87" gives 8 blue and 2 gray cells,
            // and an empty or null string gives 0. A non-numeric string makes Integer.valueOf
            // throw. Values from 0 to 109 keep mCapacity within the ten cells.
            int mCapacity = 0;
            if (!TextUtils.isEmpty(currentCapacity)) {
                mCapacity = (Integer.valueOf(currentCapacity) / 10);
            }
            int[] colorCapacity = new int[10];
            for (int j = 0; j < mCapacity; j++) {
                colorCapacity[j] = (R.color.main_color_blue);
            }

            // Colours the remaining cells gray, so the two loops together set all ten entries of
            // the array.
            for (int i = 0; i < 10 - mCapacity; i++) {
                colorCapacity[mCapacity + i] = (R.color.dc_gray);
            }
            mViewHolder.battery1.setBackgroundResource(colorCapacity[0]);
            mViewHolder.battery2.setBackgroundResource(colorCapacity[1]);
            mViewHolder.battery3.setBackgroundResource(colorCapacity[2]);
            mViewHolder.battery4.setBackgroundResource(colorCapacity[3]);
            mViewHolder.battery5.setBackgroundResource(colorCapacity[4]);
            mViewHolder.battery6.setBackgroundResource(colorCapacity[5]);
            mViewHolder.battery7.setBackgroundResource(colorCapacity[6]);
            mViewHolder.battery8.setBackgroundResource(colorCapacity[7]);
            mViewHolder.battery9.setBackgroundResource(colorCapacity[8]);
            mViewHolder.battery10.setBackgroundResource(colorCapacity[9]);
            mViewHolder.electricQuantityTxt.setText(mileage + "公里");
        }

        /**
         * Holds one page's views. Its constructor binds the fields with ButterKnife from the
         * page's root view.
         */
        class ViewHolder {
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
            @BindView(R.id.car_time_txt)
            TextView carTimeTxt;
            @BindView(R.id.car_address_txt)
            TextView carAddressTxt;
            @BindView(R.id.car_distance_txt)
            TextView carDistanceTxt;
            @BindView(R.id.time_title_txt)
            TextView time_title_txt;
            @BindView(R.id.car_find_txt)
            TextView car_find_txt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
