/*
 * Shows one swipeable page per car passed in the launching Intent, lets the user pick a time slot
 * for a car, and posts a reservation for the visible one. Adapter builds each page from a shared
 * carInfoVOS entry and wires its labels to the time picker, a billing-rules page and a navigation
 * sheet. A picked slot returns through onActivityResult, is written into the same entry and forces
 * every page to rebuild. The button handler checks the visible car has a slot, then sendRequest
 * posts JSON and routes on the reply to login, a low-balance dialog or UseCarActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CarInfoVO;
import com.lorsalin.exercisecar.model.ParkingListVO;
import com.lorsalin.exercisecar.model.ReservationOrderResponse;
import com.lorsalin.exercisecar.model.ReservationOrderVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderCarActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.bgview)
    View bgview;

    /**
     * Pager adapter that reads carInfoVOS. Its notifyDataSetChanged override is what makes the
     * edits from onActivityResult show up.
     */
    Adapter mAdapter;

    /**
     * Cars shown one per page, in the launching Intent's order. onActivityResult changes entries
     * in place, and the button handler reads the entry at the pager's current index.
     */
    List<CarInfoVO> carInfoVOS;
    /**
     * Coordinates from the launching Intent. They are only forwarded to UseCarActivity after a
     * successful reservation.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_card);
        ButterKnife.bind(this);
        // Unchecked cast of the "data" extra. If the extra is absent the list stays null, getCount
        // returns 0 and the pager shows no pages.
        carInfoVOS = (List<CarInfoVO>) getIntent().getSerializableExtra("data");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");

        // Set only after the list is read, because the adapter reads carInfoVOS whenever the pager
        // lays out its pages.
        mAdapter = new Adapter();
        viewPager.setAdapter(mAdapter);

    }


    /**
     * The close icon just finishes the screen and returns no result.
     */
    @OnClick(R.id.finish_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        // Clearing the transition before super.onPause removes the animation when this screen is
        // left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1001 with data is handled. requestCode is not checked, so any child
        // that returns 1001 is treated as a time-slot result.
        if (resultCode == 1001 && data != null) {
            // position is the page index that was sent to the picker, so the update lands on the
            // same car that opened it.
            int position = data.getIntExtra("position", -1);
            int startimeIndex = data.getIntExtra("startimeIndex", -1);
            int endTimeIndex = data.getIntExtra("endTimeIndex", -1);
            String startime = data.getStringExtra("startime");
            String endTime = data.getStringExtra("endTime");
            String checkDate = data.getStringExtra("checkDate");
            carInfoVOS.get(position).setStartime(startime);
            carInfoVOS.get(position).setEndTime(endTime);
            carInfoVOS.get(position).setCheckDate(checkDate);
            carInfoVOS.get(position).setStartimeIndex(startimeIndex);
            carInfoVOS.get(position).setEndTimeIndex(endTimeIndex);
            // carTime is the label initView shows; for example, startime "09:00" and endTime
            // "11:00" give "09:00-11:00".
            carInfoVOS.get(position).setCarTime(startime + "-" + endTime);

            // Goes through the adapter override, which rebuilds every page so the new label is
            // drawn.
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The reservation is for whichever page is visible, not necessarily the page whose
                // time was picked last.
                CarInfoVO mCarInfoVO = carInfoVOS.get(viewPager.getCurrentItem());
                // Start and end times are only set, together with checkDate, in onActivityResult,
                // so a request cannot go out before a slot was chosen for this car.
                if (TextUtils.isEmpty(mCarInfoVO.getStartime()) || TextUtils.isEmpty(mCarInfoVO.getEndTime())) {
                    ToastUtil.showToast(this, "请选择用车时间");
                    return;
                }
                sendRequest(mCarInfoVO);
                break;
        }
    }

    private void sendRequest(final CarInfoVO mCarInfoVO) {
        // Paired with hideLoading in onFinished, which the HTTP library calls after success, error
        // or cancellation alike.
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // Joins the date and the picked time with a space and appends ":00" seconds; for
            // example, start "09:30" becomes "<checkDate> 09:30:00".
            request.put("planStartTime", mCarInfoVO.getCheckDate() + " " + mCarInfoVO.getStartime() + ":00");
            request.put("planEndTime", mCarInfoVO.getCheckDate() + " " + mCarInfoVO.getEndTime() + ":00");
            request.put("plateNumber", mCarInfoVO.getPlateNumber());

            request.put("userId", MyApplication.getLoginVO(this).getUserId());

        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever fields
            // were already put.
            e.printStackTrace();
        }
        // Reservation endpoint; the JSON built above is sent as the body with a JSON content type.
        RequestParams params = new RequestParams("http://203.0.113.1:20007/APP/ORDER/RESERVATIONORDER");
        // The stored login's token and user id go into headers, in addition to the user id in the
        // body.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());

        x.http().post(params, new Callback.CommonCallback<ReservationOrderResponse>() {

            @Override
            public void onSuccess(ReservationOrderResponse response) {

                // noAuthority opens LoginActivity and shows the server message on top, without
                // finishing this screen.
                if (response.noAuthority) {
                    Intent intent = new Intent(OrderCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        List<ReservationOrderVO> listDatas = new ArrayList<>();
                        if (response.data != null) {
                            // A balanceFlag of "1" stops the flow at the low-balance dialog, and
                            // no order screen opens.
                            if ("1".equals(response.data.getBalanceFlag())) {
                                dialogBalanceShow();
                            } else {
                                // Records the car's battery percent at reservation time as the
                                // order's starting charge before passing the order on.
                                response.data.setStartElectric(mCarInfoVO.getPercent());
                                listDatas.add(response.data);
                                Intent intent = new Intent(OrderCarActivity.this, UseCarActivity.class);
                                // UseCarActivity receives a one-element list of orders plus the
                                // car and the user's coordinates. This screen then finishes, so
                                // Back does not return to it.
                                intent.putExtra("data", (Serializable) listDatas);
                                intent.putExtra("mCarInfoVO", mCarInfoVO);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // A success reply with no data is shown like a failure, using the
                            // server message.
                            ToastUtil.showToast(OrderCarActivity.this, response.message);
                        }
                    } else {


                        ToastUtil.showToast(OrderCarActivity.this, response.message);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("OrderCar", "---------onError");
                // Any network failure shows a timeout toast; the loading indicator is hidden
                // separately in onFinished.
                ToastUtil.showToast(OrderCarActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("OrderCar", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("OrderCar", "---------onFinished");
            }
        });
    }

    /**
     * Two-button dialog offering to buy a card: OK dismisses and opens MyAccountActivity, Cancel
     * only dismisses.
     */
    private void dialogBalanceShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("您的余额不足，请购卡后使用！");
        ok.setText("立即购卡");
        cancel.setText("暂不购卡");
        Dialog dialog = builder.create();
        dialog.show();
        // The content view is replaced after show(), swapping the builder's default layout for the
        // inflated one. Both listeners capture this same dialog to dismiss it.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                //跳转到我的账户界面
                Intent intent = new Intent(OrderCarActivity.this, MyAccountActivity.class);
                startActivity(intent);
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
     * Bottom sheet with three navigation apps; each receives the latitude and longitude held in
     * mParkingListVO.
     */
    private void dialogShow(ParkingListVO mParkingListVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_map, null);
        LinearLayout baidulyout = (LinearLayout) v.findViewById(R.id.baidulyout);
        LinearLayout gaodelyout = (LinearLayout) v.findViewById(R.id.gaodelyout);
        LinearLayout tengxunlyout = (LinearLayout) v.findViewById(R.id.tengxunlyout);
        Dialog dialog = builder.create();
        baidulyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first two options check by package name that the app is installed before
                // launching it, and show a toast otherwise.
                if (isAvilible("com.baidu.BaiduMap")) {
                    dialog.dismiss();
                    try {
                        // Intent.getIntent parses an intent: URI string into an Intent aimed at
                        // that package. A malformed string throws URISyntaxException, which is
                        // only logged.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + mParkingListVO.getLatitude() + "," + mParkingListVO.getLongitude() +  //终点
                                "|name:我的目的地" +        //终点名称
                                "&mode=driving&&" +         //导航路线方式
                                "src=appname#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {//未安装
                    Toast.makeText(OrderCarActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();

                }
            }
        });

        gaodelyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAvilible("com.autonavi.minimap")) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("androidamap://navi?" +
                            "sourceApplication=" + "appname" + //第三方调用应用名称
                            "&poiname=" + "sampleplace" +    //POI 名称
                            "&lat=" + mParkingListVO.getLatitude() + //纬度
                            "&lon=" + mParkingListVO.getLongitude() +  //经度
                            "&dev=" + "0" +  //经纬度是否为加密数据。0：标准经纬度
                            "&style=" + "2");   //导航方式

                    intent.setData(uri);
                    startActivity(intent); //启动调用

                } else {

                    Toast.makeText(OrderCarActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                }
            }
        });

        tengxunlyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This option checks resolveActivity on the built Intent rather than a package
                // name, so any installed app that handles the scheme is accepted.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("qqmap://map/routeplan?" +
                        "type=drive&" +
                        "to=我的目的地&" +
                        "tocoord=" + mParkingListVO.getLatitude() + "," + mParkingListVO.getLongitude());//经纬度
                intent.setData(uri);
                // 验证是否安装地图
                if (intent.resolveActivity(getPackageManager()) != null) {
                    //有地图应用，可响应该隐式意图
                    startActivity(intent);
                } else {
                    //没有地图应用，不能响应意图
                    Toast.makeText(OrderCarActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();

                }
            }
        });


        // Size and gravity are applied to the window after show(), which makes the sheet full
        // width and anchored at the bottom.
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public boolean isAvilible(String packageName) {
        //获取packagemanager
        final PackageManager packageManager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name, then List.contains does a linear match. A
            // null package list leaves the names empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Each page is a freshly inflated item view that also serves as its own key. Pages are rebuilt
     * after a data change through the mChildCount countdown.
     */
    class Adapter extends PagerAdapter {
        /**
         * Number of pages still to be reported as changed after the last notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return carInfoVOS == null ? 0 : carInfoVOS.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Arms the countdown with the current page count before the pager asks getItemPosition
            // about its existing pages.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // While the countdown is positive, each queried page is reported POSITION_NONE, so the
            // pager destroys it and instantiates it again from fresh data. With three cars, the
            // first three queries return NONE and later ones fall back to the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; container.addView attaches it, and destroyItem removes
            // the same view.
            View view = LayoutInflater.from(OrderCarActivity.this).inflate(R.layout.item_order_car, null);
            initView(view, position);
            container.addView(view);
            return view;
        }

        private void initView(View view, final int position) {
            ViewHolder mViewHolder = new ViewHolder(view);
            // The listeners capture this VO and position. Because pages are rebuilt after each
            // data change, they always see the current entry.
            final CarInfoVO mCarInfoVO = carInfoVOS.get(position);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // The discount badge shows only for a non-empty value other than "0"; for example, "8"
            // gives "8折". INVISIBLE keeps the badge's space in the layout.
            if (!"0".equals(mCarInfoVO.getDiscount()) && !TextUtils.isEmpty(mCarInfoVO.getDiscount())) {
                mViewHolder.zhe_txt.setVisibility(View.VISIBLE);
                mViewHolder.zhe_txt.setText(mCarInfoVO.getDiscount() + "折");
            } else {
                mViewHolder.zhe_txt.setVisibility(View.INVISIBLE);
            }
            // The battery percent drives the ten segments, and the mileage becomes the range text.
            setCapacity(mViewHolder, mCarInfoVO.getPercent(), mCarInfoVO.getMileage());
            mViewHolder.carPriceTxt.setText(mCarInfoVO.getChargingMoney() + "X币/" + mCarInfoVO.getChargingMinute() + "分钟");
            mViewHolder.carPriceTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderCarActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://203.0.113.1:8880/protocalPage/pages/BillingRules.html");
                    intent.putExtra("title", "计费规则");
                    startActivity(intent);
                }
            });
            Glide.with(OrderCarActivity.this).load(mCarInfoVO.getCarImg()).into(mViewHolder.carImg);
            mViewHolder.carNoTxt.setText(mCarInfoVO.getPlateNumber());
            mViewHolder.carAddressTxt.setText(mCarInfoVO.getParkingName());
            mViewHolder.carDistanceTxt.setText(mCarInfoVO.getDistance() + "km");
            // Without a picked date the label shows today as yyyy-MM-dd, but the VO is not
            // updated, so checkDate stays unset until a slot is chosen.
            if (TextUtils.isEmpty(mCarInfoVO.getCheckDate())) {
                mViewHolder.carDateTxt.setText(df.format(new Date()));
            } else {
                mViewHolder.carDateTxt.setText(mCarInfoVO.getCheckDate());
            }
            mViewHolder.carNameTxt.setText(mCarInfoVO.getBrand() + mCarInfoVO.getModel() + " " + mCarInfoVO.getSeat() + "座");
            if (TextUtils.isEmpty(mCarInfoVO.getCarTime())) {
                mViewHolder.carTimeTxt.setText("未选时间");
            } else {
                mViewHolder.carTimeTxt.setText(mCarInfoVO.getCarTime());
            }
            // Tapping the distance opens the navigation sheet with this car's own coordinates,
            // copied into a new ParkingListVO.
            mViewHolder.carDistanceTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ParkingListVO mParkingListVO = new ParkingListVO();
                    mParkingListVO.setLatitude(mCarInfoVO.getLatitude());
                    mParkingListVO.setLongitude(mCarInfoVO.getLongitude());
                    dialogShow(mParkingListVO);
                }
            });
            // The time and change labels both open SelectCarTimeActivity with the current
            // selections and this page's position. The answer comes back through onActivityResult.
            mViewHolder.carTimeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderCarActivity.this, SelectCarTimeActivity.class);
                    intent.putExtra("startimeIndex", mCarInfoVO.getStartimeIndex());
                    intent.putExtra("endTimeIndex", mCarInfoVO.getEndTimeIndex());
                    intent.putExtra("startime", mCarInfoVO.getStartime());
                    intent.putExtra("endTime", mCarInfoVO.getEndTime());
                    intent.putExtra("position", position);
                    intent.putExtra("checkDate", mCarInfoVO.getCheckDate());
                    intent.putExtra("plateNumber", mCarInfoVO.getPlateNumber());
                    startActivityForResult(intent, 100);
                }
            });
            mViewHolder.carChangeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderCarActivity.this, SelectCarTimeActivity.class);
                    intent.putExtra("startimeIndex", mCarInfoVO.getStartimeIndex());
                    intent.putExtra("endTimeIndex", mCarInfoVO.getEndTimeIndex());
                    intent.putExtra("startime", mCarInfoVO.getStartime());
                    intent.putExtra("endTime", mCarInfoVO.getEndTime());
                    intent.putExtra("position", position);
                    intent.putExtra("checkDate", mCarInfoVO.getCheckDate());
                    intent.putExtra("plateNumber", mCarInfoVO.getPlateNumber());
                    startActivityForResult(intent, 100);
                }
            });


        }


        /**
         * Per-page holder bound by ButterKnife.bind(this, view). Each page creates its own holder,
         * and the returned unbinder is not kept.
         */
        class ViewHolder {
            @BindView(R.id.electric_quantity_txt)
            TextView electricQuantityTxt;
            @BindView(R.id.car_price_txt)
            TextView carPriceTxt;
            @BindView(R.id.car_img)
            ImageView carImg;
            @BindView(R.id.car_no_txt)
            TextView carNoTxt;
            @BindView(R.id.car_name_txt)
            TextView carNameTxt;
            @BindView(R.id.car_date_txt)
            TextView carDateTxt;
            @BindView(R.id.car_time_txt)
            TextView carTimeTxt;
            @BindView(R.id.car_change_txt)
            TextView carChangeTxt;
            @BindView(R.id.car_address_txt)
            TextView carAddressTxt;
            @BindView(R.id.car_distance_txt)
            TextView carDistanceTxt;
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
            @BindView(R.id.zhe_txt)
            TextView zhe_txt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Converts the percent to filled segments by integer division by 10; for example, "73"
         * gives 7 blue segments followed by 3 gray. Empty input gives all gray.
         */
        private void setCapacity(ViewHolder mViewHolder, String currentCapacity, String mileage) {
            int mCapacity = 0;
            if (!TextUtils.isEmpty(currentCapacity)) {
                mCapacity = Integer.valueOf(currentCapacity) / 10;
            }
            int[] colorCapacity = new int[10];
            // Colors indices 0 to mCapacity-1 blue, then the next loop colors the remaining 10 -
            // mCapacity slots gray, so every slot gets a color.
            for (int j = 0; j < mCapacity; j++) {
                colorCapacity[j] = R.color.main_color_blue;
            }

            for (int i = 0; i < 10 - mCapacity; i++) {
                colorCapacity[mCapacity + i] = R.color.dc_gray;
            }

            // Index 0 maps to battery1, so the filled segments start from the first view.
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

            // The mileage string is shown as given, with a kilometre suffix.
            mViewHolder.electricQuantityTxt.setText(mileage + "公里");


        }
    }
}
