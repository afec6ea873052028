/*
 * Shows a map of return parking points and lets the user start turn-by-turn navigation to one of
 * them. onCreate binds views, starts the MapView, configures AMap and requests the parking list.
 * Each returned entry becomes a marker whose icon is a rendered view showing the available spaces,
 * and it is recorded by marker id. Tapping a marker looks up its entry and opens a bottom dialog
 * with three navigation options, each building a URI from the entry's latitude and longitude. The
 * lifecycle overrides forward to mapView so the map starts, pauses and is freed along with the
 * activity.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ParkingListResponse;
import com.lorsalin.exercisecar.model.ParkingListVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ParkingActivity extends BaseActivity implements AMap.OnMarkerClickListener{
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
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Obtained from mapView in init. It has to exist before getLocal runs and before the list
     * callback adds markers.
     */
    private AMap aMap;

    // store all markers for operating, click for example
    private Map<String, ParkingListVO> mParkingListVOMarkers = new HashMap<String, ParkingListVO>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);
        ButterKnife.bind(this);
        //创建地图
        mapView.onCreate(savedInstanceState);
        init();
        title.setText("还车服务网点");
        getLocal();
        sendDataRequest();
    }

    private void init() {
        // The map is fetched and my-location turned on only once. The settings below are reapplied
        // on each call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMyLocationEnabled(true);
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//普通地图模式
        // Marker taps are delivered to onMarkerClick.
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCancelable is assigned when onCreate calls sendDataRequest. Cancelling it here stops a
        // pending list request from adding markers after the activity is gone.
        mCancelable.cancel();
        mapView.onDestroy();
    }

    /*
   获取当前定位的位置，设置定位蓝点的ui
   */
    private void getLocal() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Handle returned by the parking-list post, kept so onDestroy can cancel it.
     */
    Callback.Cancelable mCancelable;

    // 获取搜索地理位置坐标信息
    private void sendDataRequest() {
        showLoading();
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PARKING/PARKINGLIST");
        params.setAsJsonContent(true);
        mCancelable = x.http().post(params, new Callback.CommonCallback<ParkingListResponse>() {
            @Override
            public void onSuccess(ParkingListResponse response) {
                // A false result shows the server message. A true result with null data adds no
                // markers.
                if (response.result) {
                    if (response.data != null) {
                        for (ParkingListVO mParkingListVO : response.data) {
                            addMarkersToMap(mParkingListVO);
                        }
                    }
                } else {
                    ToastUtil.showToast(ParkingActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast(ParkingActivity.this, "链接超时，请重新再试");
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
     * 往地图上添加marker
     */
    private void addMarkersToMap(final ParkingListVO mParkingListVO) {
        // Coordinates arrive as strings and are parsed with Double.valueOf, so a non-numeric value
        // throws NumberFormatException. For example, "31.2" and "121.5" give LatLng(31.2, 121.5).
        LatLng mLatLng = new LatLng(Double.valueOf(mParkingListVO.getLatitude()), Double.valueOf(mParkingListVO.getLongitude()));
        View view = View.inflate(this, R.layout.view_marker_item_enable, null);
        TextView textView = (TextView) view.findViewById(R.id.mark_enable_txt);
        textView.setBackgroundResource(R.drawable.location_s);
        textView.setText(mParkingListVO.getAvailableParkingSpace());
        // Marker icons take a bitmap, so the inflated view is rendered to one first.
        Bitmap bitmap = convertViewToBitmap(view);

        MarkerOptions markerOptions = new MarkerOptions()
                .position(mLatLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // The marker id is the key onMarkerClick uses to find this entry again.
        Marker marker = aMap.addMarker(markerOptions);
        // 将创建好的marker放入集合
        mParkingListVOMarkers.put(marker.getId(), mParkingListVO);
    }

    /**
     * The view is never attached to a window, so it is measured with UNSPECIFIED specs to take its
     * natural size and laid out at that size. Only then can the drawing cache produce a bitmap of
     * that size.
     */
    private Bitmap convertViewToBitmap(View view) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        //根据控件大小生成bitmap
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }


    /**
     * 判断地图app是否安装
     * @param packageName  包名
     * @return  boolean
     */
    public boolean isAvilible(String packageName){
        // Collects every installed package name and checks whether the given one is among them. An
        // empty or null package list yields false.
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Looks the entry up by the tapped marker's id. Returning false does not consume the
        // event.
        ParkingListVO mParkingListVO = mParkingListVOMarkers.get(marker.getId());
        dialogShow(mParkingListVO);
        return false;
    }

    private void dialogShow(final ParkingListVO mParkingListVO) {

        //创建对话框
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.dialog);//后面一个参数Theme
        View v= LayoutInflater.from(this).inflate(R.layout.dialog_map,null);
        LinearLayout baidulyout=(LinearLayout) v.findViewById(R.id.baidulyout);
        LinearLayout gaodelyout=(LinearLayout) v.findViewById(R.id.gaodelyout);
        LinearLayout tengxunlyout=(LinearLayout) v.findViewById(R.id.tengxunlyout);

        // The dialog is created before the listeners are set, so the first option's handler can
        // dismiss it.
        final Dialog dialog=builder.create();

        baidulyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAvilible("com.baidu.BaiduMap")){
                    dialog.dismiss();
                    try {
                        // Intent.getIntent parses an intent: URI, and the destination is given as
                        // "latitude,longitude". A malformed URI is only logged.
                        Intent  intent = Intent.getIntent("intent://map/direction?"
                                + "destination="+"latlng:"
                                + mParkingListVO.getLatitude() + ","
                                + mParkingListVO.getLongitude() + "|"
                                + "name:"+"我的目的地"        // 终点
                                +"&mode=driving&"          // 导航路线方式
                                + "&src="+"appname"  + "#Intent;"
                                + "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e( "intent", e.getMessage() );
                    }
                }else {
                    Toast.makeText(ParkingActivity.this,"您尚未安装百度地图",Toast.LENGTH_LONG).show();
                }
            }
        });

        gaodelyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app is checked by package scan. Its navi URI carries the latitude and
                // longitude as separate parameters.
                if(isAvilible("com.autonavi.minimap")){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication="
                            + "appname"+"&poiname="+"mydest"+"&lat="
                            + mParkingListVO.getLatitude()+"&lon="
                            + mParkingListVO.getLongitude()
                            +"&dev=0&style=2");
                    intent.setData(uri);
                    startActivity(intent);
                }else {
                    Toast.makeText(ParkingActivity.this,"您尚未安装高德地图",Toast.LENGTH_LONG).show();
                }
            }
        });

        tengxunlyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to="
                        +"我的目的地"+"&tocoord="
                        +mParkingListVO.getLatitude()+","
                        +mParkingListVO.getLongitude());
                intent.setData(uri);
                // Here availability is decided by whether any activity resolves the URI, not by a
                // package scan.
                if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                    startActivity(intent);
                } else {
                    Toast.makeText(ParkingActivity.this,"您尚未安装腾讯地图",Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
        // The content view and window layout are set after show(), because the dialog builds its
        // own content when first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//放在屏幕底部

    }
}
