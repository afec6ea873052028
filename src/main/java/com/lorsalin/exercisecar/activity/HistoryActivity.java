/*
 * Shows the signed-in user's practice history in a pull-to-refresh list, loaded by an xUtils JSON
 * POST that sends the user id in the body and the token and user id as headers. onCreate binds the
 * views, wires the pull gesture to sendRequest and calls initData, which attaches the adapter to
 * the shared listdata list. onResume starts a delayed fetch each time the screen comes back. A
 * successful reply refills listdata in place and notifies the adapter, and a tap on a row opens a
 * page chosen by that row's order status.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.lorsalin.exercisecar.adapter.HistoryListAadapter;
import com.lorsalin.exercisecar.model.HistoryResponse;
import com.lorsalin.exercisecar.model.HistoryVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HistoryActivity extends BaseActivity {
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
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout swipeRefreshLayout;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter always reads the same instance.
     */
    private List<HistoryVO> listdata=new ArrayList<>();
    HistoryListAadapter mHistoryListAadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // A pull gesture reloads the list; the spinner it shows is turned off in the request's
        // onFinished.
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        emptyTxt.setText("暂无练习历史");
        // Must run after ButterKnife.bind, because initData uses the bound title and list views.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the history reloads
        // whenever the screen returns. It also turns on the spinner, which onFinished turns off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendRequest();
                swipeRefreshLayout.setRefreshing(true);
            }
        }, 300);

    }

    private void initData() {
        title.setText("练习历史");
        mHistoryListAadapter=new HistoryListAadapter(this,listdata);
        list.setAdapter(mHistoryListAadapter);
        // The empty view shows whenever listdata has no rows, including before the first reply
        // arrives.
        list.setEmptyView(emptyView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // orders in status "0" or "2" open no detail page
                if(!"0".equals(listdata.get(position).getOrderStatus())&&!"2".equals(listdata.get(position).getOrderStatus())){
                    // Status "1" opens the fee page with the order code, ip and the longitude and
                    // latitude extras this activity was started with. Status "3" opens settlement
                    // with the code and ip. Any other status, for example "4", opens the order
                    // info page with only the order code.
                    if("1".equals(listdata.get(position).getOrderStatus())){
                        Intent intent=new Intent(HistoryActivity.this,UseCarFeeActivity.class);
                        intent.putExtra("orderCode",listdata.get(position).getOrderCode());
                        intent.putExtra("ip",listdata.get(position).getIp());
                        intent.putExtra("longitude",getIntent().getStringExtra("longitude"));
                        intent.putExtra("latitude",getIntent().getStringExtra("latitude"));
                        startActivity(intent);
                    }else if("3".equals(listdata.get(position).getOrderStatus())){
                        Intent intent=new Intent(HistoryActivity.this,SettlementActivity.class);
                        intent.putExtra("orderCode",listdata.get(position).getOrderCode());
                        intent.putExtra("ip",listdata.get(position).getIp());
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(HistoryActivity.this,OrderInfoActivity.class);
                        intent.putExtra("orderCode",listdata.get(position).getOrderCode());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // the body holds.
            request.put("userId",MyApplication.getLoginVO(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/PRACTICEHISTORY");//请求地址
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<HistoryResponse>() {

            @Override
            public void onSuccess(HistoryResponse response) {
                // noAuthority is checked before result: the login screen opens, the server message
                // is shown and the list is left as it was.
                if (response.noAuthority) {
                    Intent intent = new Intent(HistoryActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else {
                    if (response.result) {
                        // A successful reply with null data keeps the current rows. An empty
                        // non-null list clears them, and then the empty view appears.
                        if(response.data!=null){
                            listdata.clear();
                            listdata.addAll(response.data);
                            mHistoryListAadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(HistoryActivity.this, response.message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                ToastUtil.showToast(HistoryActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the loading state and
                // spinner are cleared in every case.
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("devlog", "---------onFinished");
            }

        });

    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
