/*
 * Shows the account balance and the purchase history. onResume posts a request after 300 ms, and
 * pull-to-refresh repeats it; each request sends the stored user id and token to the account
 * endpoint. A successful reply refills cardListMapByUser, the same list the adapter was built on,
 * and then notifies the adapter. Tapping a record of detail type "1" opens its order details, and
 * the purchase button opens the card-buying screen. A noAuthority reply opens LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.adapter.MyAccountListAadapter;
import com.lorsalin.exercisecar.model.MyAccountResponse;
import com.lorsalin.exercisecar.model.MyCardListVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//点击我的账户，访问后台接口，返回余额和购买记录，在购买记录中点击可以跳转到订单详情，
//点击充值，跳到充值页面
public class MyAccountActivity extends BaseActivity {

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
    @BindView(R.id.nc_time)
    TextView ncTime;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout swipeRefreshLayout;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * reassigned; a new list object would leave the adapter showing the old rows.
     */
    private List<MyCardListVO> cardListMapByUser = new ArrayList<>();
    MyAccountListAadapter mMyAccountListAadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                sendRequest();
            }

        });
        // Text for the empty view, which list.setEmptyView shows whenever the list has no rows.
        emptyTxt.setText("暂无购买记录");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delayed load runs after every resume, including the return from the purchase or
        // order screens, so the balance and records are reloaded each time.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                sendRequest();
                // Shows the refresh spinner for this automatic load as well; onFinished turns it
                // off.
                swipeRefreshLayout.setRefreshing(true);

            }
        }, 300);
    }

    private void initData() {
        title.setText("我的账号");
        mMyAccountListAadapter = new MyAccountListAadapter(MyAccountActivity.this, cardListMapByUser);
        list.setAdapter(mMyAccountListAadapter);
        list.setEmptyView(emptyView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only rows whose detail type is "1" open OrderInfoActivity, with the row's code
            // passed as "orderCode"; taps on other rows do nothing.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳到购买记录的详情
                if ("1".equals(cardListMapByUser.get(i).getDetail_type())) {
                    Intent intent = new Intent(MyAccountActivity.this, OrderInfoActivity.class);
                    intent.putExtra("orderCode", cardListMapByUser.get(i).getCode());
                    startActivity(intent);

                }

            }
        });


    }

    @OnClick({R.id.left_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            //点击充值
            case R.id.login_btn:
                // Opens the card purchase screen; onResume reloads the balance when the user comes
                // back.
                Intent intent = new Intent(this, BuyCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the login record from MyApplication three times: once for the userId body field and
     * once each for the USERTOKEN and USERID headers.
     */
    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/MYACCOUNT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // 指定为 Json 提交
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());

        x.http().post(params, new Callback.CommonCallback<MyAccountResponse>() {

            @Override
            public void onSuccess(MyAccountResponse result) {
                // 只要访问到了后台，并且获得了返回的数据，就是success，如果访问不到后台执行error方法
                if (result.noAuthority) {
                    // noAuthority is checked before result. The login screen is opened without
                    // finishing this one, and the toast uses the application context.
                    Intent intent = new Intent(MyAccountActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(MyAccountActivity.this.getApplicationContext(), result.message);
                } else if (result.result) {

                    ncTime.setText(result.data.getBalance());
                    List<MyCardListVO> cardList = result.data.getCardListMapByUser();
                    // A null card list leaves the previous rows in place, while the balance above
                    // is still updated.
                    if (cardList != null) {
                        cardListMapByUser.clear();
                        cardListMapByUser.addAll(cardList);
                        mMyAccountListAadapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(MyAccountActivity.this, result.message);
                }
            }

            @Override
            public void onFinished() {
                hideLoading();
                // Ends the refresh spinner on every outcome, whether the load was started by a
                // pull or by onResume.
                swipeRefreshLayout.setRefreshing(false);
                Log.e("netlog", "---------onFinished");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 访问不到后台，不执行success就执行error方法
                Log.e("netlog", "---------onError");
                // A network failure only shows a toast; the balance and rows already on screen
                // stay as they were.
                ToastUtil.showToast(MyAccountActivity.this, "链接超时，请重新再试");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }
        });

    }
}
