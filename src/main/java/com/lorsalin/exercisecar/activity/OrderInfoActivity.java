/*
 * Shows the details of one order, whose code arrives as the orderCode intent extra, and lets the
 * user request its settlement. onCreate binds the views and immediately posts the order code to
 * the order-info endpoint. On success, the first returned record is stored in mOrderInfoVO, and
 * setData fills the text views, the fee rows and the status title. The login button triggers
 * settlement and does nothing until mOrderInfoVO is set; it posts the user id, the order code and
 * the record's ip, and when the reply carries data it opens ShareResultActivity with that data.
 * Both requests send the logged-in user's token and id as headers, and either reply can redirect
 * to LoginActivity when it reports no authority.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.OrderInfoResponse;
import com.lorsalin.exercisecar.model.OrderInfoVO;
import com.lorsalin.exercisecar.model.SettlementResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderInfoActivity extends BaseActivity {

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
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.car_no_txt)
    TextView carNoTxt;
    @BindView(R.id.car_name_txt)
    TextView carNameTxt;
    @BindView(R.id.car_xb_txt)
    TextView carXbTxt;
    @BindView(R.id.start_time_txt)
    TextView startTimeTxt;
    @BindView(R.id.start_end_txt)
    TextView startEndTxt;
    @BindView(R.id.start_distance_txt)
    TextView startDistanceTxt;
    @BindView(R.id.fee_lyout)
    LinearLayout feeLyout;
    @BindView(R.id.start_zhengjia_txt)
    TextView startZhengjiaTxt;
    @BindView(R.id.start_chaochu_txt)
    TextView startChaochuTxt;
    @BindView(R.id.start_gognji_txt)
    TextView startGognjiTxt;
    @BindView(R.id.start_fee_txt)
    TextView startFeeTxt;
    @BindView(R.id.start_card_txt)
    TextView startCardTxt;
    @BindView(R.id.start_sanfang_txt)
    TextView startSanfangTxt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Read once from the intent in onCreate; null when the extra is missing.
     */
    private String orderCode;
    /**
     * Null until the info request returns at least one record; the settlement path depends on it
     * being set.
     */
    private OrderInfoVO mOrderInfoVO;
    /**
     * Created in onCreate and reused by setData to inflate one fee row per preferential entry.
     */
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Must follow setContentView so the bound ids exist in the window.
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        orderCode=getIntent().getStringExtra("orderCode");
        // The request starts only after binding, because its success callback writes into the
        // bound views.
        sendRequest();
    }

    @OnClick({R.id.left_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.login_btn:
                // Ignores taps that come before the info reply has arrived, since sendOrderRequest
                // reads mOrderInfoVO.getIp().
                if(mOrderInfoVO!=null){
                    sendOrderRequest();
                }
                break;
        }
    }

    private void sendRequest() {
        // Paired with hideLoading in onFinished, which the callback runs after success, error or
        // cancellation alike.
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // A JSONException is only printed, so the request still goes out with whatever the
            // body holds; with a null orderCode, put leaves the key out of the body.
            request.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/ORDERINFO");
        // Both headers come from the stored login record, and getLoginVO is called once for each
        // header.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // setAsJsonContent together with setBodyContent sends the JSON text as the raw POST body
        // rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());

        x.http().post(params, new Callback.CommonCallback<OrderInfoResponse>() {
            @Override
            public void onSuccess(OrderInfoResponse response) {
                // The authority flag is checked before result, so it takes priority even when
                // result is also set; it opens the login screen and shows the server's message but
                // leaves this activity open.
                if(response.noAuthority){
                    Intent intent=new Intent(OrderInfoActivity.this,LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(),response.message);
                }else if(response.result){
                    // Only the first record is used; a successful reply with no records leaves the
                    // views at their layout defaults and shows no message.
                    if(response.data!=null&&response.data.size()>0){
                        mOrderInfoVO=response.data.get(0);
                        setData();
                    }
                }else{
                    ToastUtil.showToast(OrderInfoActivity.this,response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged; the user sees the loading indicator close with
                // no message.
                Log.e("devtag","---------onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devtag","---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void setData() {
        Glide.with(this).load(mOrderInfoVO.getCarImg()).into(carImg);
        carNoTxt.setText(mOrderInfoVO.getPlateNumber());
        // Brand and model are joined without a space, then the seat count follows: brand A, model
        // B and seat 5 give AB 5座.
        carNameTxt.setText(mOrderInfoVO.getBrand()+mOrderInfoVO.getModel()+" "+mOrderInfoVO.getSeat()+"座");
        carXbTxt.setText(mOrderInfoVO.getAmount());
        startTimeTxt.setText(mOrderInfoVO.getActualStartTime());
        startEndTxt.setText(mOrderInfoVO.getActualEndTime());
        startDistanceTxt.setText(mOrderInfoVO.getUseKm()+"公里");
        // Each preferential entry appends one row after whatever feeLyout already holds; for
        // example, discount 8 and min 30 give the texts 8折时长 and 30分钟.
        if(mOrderInfoVO.getPreferentialAmount()!=null&&mOrderInfoVO.getPreferentialAmount().size()>0){
            for (OrderInfoVO.PreferentialAmountVO mPreferentialAmountVO:mOrderInfoVO.getPreferentialAmount()){
                View view=inflater.inflate(R.layout.item_order_car_fee,null);
                TextView txt1= view.findViewById(R.id.txt1);
                TextView txt2= view.findViewById(R.id.txt2);
                txt1.setText(mPreferentialAmountVO.getDiscount()+"折时长");
                txt2.setText(mPreferentialAmountVO.getMin()+"分钟");
                feeLyout.addView(view);
            }
        }
        startZhengjiaTxt.setText(mOrderInfoVO.getAppointmentTime()+"分钟");
        startChaochuTxt.setText(mOrderInfoVO.getOverTime()+"分钟");
        startGognjiTxt.setText(mOrderInfoVO.getUseTime()+"分钟");
        // The same amount shown in carXbTxt appears again here with the X币 unit suffix.
        startFeeTxt.setText(mOrderInfoVO.getAmount()+"X币");
        startCardTxt.setText(mOrderInfoVO.getPayCurrency()+"X币");
        startSanfangTxt.setText(mOrderInfoVO.getPayMoney()+"元");

        // The status string is compared with the literal codes 0 to 6, each mapped to a fixed
        // title; any other value, including null, leaves the title as the layout set it.
        if("0".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("预约中");
        }else if("1".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("进行中");
        }else if("2".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("取消");
        }else if("3".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("未支付");
        }else if("4".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("违章查询");
        }else if("5".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("违章处理");
        }else if("6".equals(mOrderInfoVO.getOrderStatus())){
            title.setText("已完成");
        }
    }

    private void sendOrderRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // userId goes in the body as well as in the USERID header.
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            // The order code comes from the intent field, not from the loaded record.
            request.put("orderCode", orderCode);
            request.put("ip", mOrderInfoVO.getIp());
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
                // As with the info request, lack of authority sends the user to log in; otherwise
                // any non-null data opens ShareResultActivity under the key data, and a reply with
                // null data does nothing visible.
                if(response.noAuthority){
                    Intent intent=new Intent(OrderInfoActivity.this,LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(),response.message);
                }else if(response.data!=null){
                    Intent intent=new Intent();
                    intent.setClass(OrderInfoActivity.this,ShareResultActivity.class);
                    intent.putExtra("data",response.data);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Unlike the info request, a failed settlement shows the user a timeout toast,
                // whatever caused the error.
                ToastUtil.showToast(OrderInfoActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("devtag","---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Closes the loading indicator opened at the start of sendOrderRequest.
                hideLoading();
                Log.e("devtag","---------onFinished");
            }
        });
    }
}
