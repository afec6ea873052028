/*
 * Shows the user's scholarship reward balance and its record list, and lets the user withdraw the
 * whole balance to a payee account. onCreate binds the views and starts two POST requests. One
 * fetches the balance, which also enables or greys out the withdraw button. The other fetches the
 * records, 300 ms later and again on each pull-to-refresh, and fills listdata through the adapter.
 * The withdraw button opens one of two dialogs, chosen by whether a payee account is flagged as
 * bound; confirming sends the last fetched amount and, on success, reloads balance and records.
 * Every request carries the logged-in user's id and token as headers plus a JSON body, and a
 * noAuthority reply opens LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lorsalin.exercisecar.adapter.WithdrawDepositListAadapter;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.RewardgoListResponse;
import com.lorsalin.exercisecar.model.RewardgoListVO;
import com.lorsalin.exercisecar.model.RewardgoResponse;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WithdrawDepositActivity extends BaseActivity {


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
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nc_time)
    TextView ncTime;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Backing list shared with the adapter. It is refilled in place (clear, then addAll) so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<RewardgoListVO> listdata = new ArrayList<>();
    WithdrawDepositListAadapter mWithdrawDepositListAadapter;
    /**
     * Balance string from the last successful balance reply, sent unchanged as the withdrawal
     * amount; it stays null until that reply arrives.
     */
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        ButterKnife.bind(this);
        title.setText("奖学金计划");
        emptyTxt.setText("您还未获得奖学金\n请继续加油");
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        // The first record load waits 300 ms and switches the refresh spinner on so its onFinished
        // has a spinner to turn off. By the time the runnable fires, the adapter set below already
        // exists, and the success callback needs it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendRequest();
                swipeRefreshLayout.setRefreshing(true);
            }
        }, 300);

        mWithdrawDepositListAadapter = new WithdrawDepositListAadapter(this, listdata);
        list.setAdapter(mWithdrawDepositListAadapter);
        // The empty view shows whenever listdata is empty, including after a reply that carries an
        // empty record list.
        list.setEmptyView(emptyView);

        // The balance request starts right away, not after the 300 ms delay used for the records.
        sendRewardgoRequest();
    }


    /**
     * Fetches the reward records. Replies split three ways: noAuthority opens the login screen and
     * toasts the server message, result true replaces the list, and anything else only toasts the
     * message.
     */
    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2.请求参数封装成实体类
        RequestParams params = new RequestParams("http://203.0.113.1:20007/APP/REWARDGOLD/RECORDLIST");
        //加header
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(WithdrawDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
        // The body goes out as JSON text holding only userId, and the same user id is repeated in
        // the USERID header.
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        //3.请求服务器
        x.http().post(params, new Callback.CommonCallback<RewardgoListResponse>() {
            @Override
            public void onSuccess(RewardgoListResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(WithdrawDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(WithdrawDepositActivity.this.getApplicationContext(), response.message);
                } else if (response.result) {
                    List<RewardgoListVO> recordList = response.data;
                    // A null data field leaves the current rows untouched, while an empty list
                    // clears them and lets the empty view appear.
                    if (recordList != null) {
                        listdata.clear();
                        listdata.addAll(recordList);
                        mWithdrawDepositListAadapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(WithdrawDepositActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("tester", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("tester", "---------onCancelled");
            }

            // xUtils calls this after success, error or cancel, so the spinner and loading state
            // are reset in every case. onError only logs, leaving the current rows as they were.
            @Override
            public void onFinished() {
                //刷新结束
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("tester", "---------onFinished");
            }
        });

    }

    /**
     * Fetches the current balance and stores it in amount for a later withdrawal; the reply also
     * decides whether the withdraw button is usable.
     */
    private void sendRewardgoRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2.请求参数封装成实体类
        RequestParams params = new RequestParams("http://203.0.113.1:20007/APP/REWARDGOLD/RECORD");
        //加header
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(WithdrawDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        //3.请求服务器
        x.http().post(params, new Callback.CommonCallback<RewardgoResponse>() {
            @Override
            public void onSuccess(RewardgoResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(WithdrawDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(WithdrawDepositActivity.this.getApplicationContext(), response.message);
                } else if (response.result) {
                    // Only the exact string "0" disables the button. "0" greys it out, while
                    // "0.00" or "12.5" both enable it. The label shows the raw string with a ¥
                    // prefix, for example ¥12.5.
                    amount = response.data.rewardgold;
                    if ("0".equals(amount)) {
                        loginBtn.setTextColor(getResources().getColor(R.color.default_text_color));
                        loginBtn.setEnabled(false);
                        loginBtn.setBackgroundResource(R.drawable.btn_circle_gray_bg);
                    } else {
                        loginBtn.setTextColor(getResources().getColor(R.color.white));
                        loginBtn.setEnabled(true);
                        loginBtn.setBackgroundResource(R.drawable.btn_circle_bg);
                    }
                    ncTime.setText("¥" + response.data.rewardgold);
                } else {
                    ToastUtil.showToast(WithdrawDepositActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("tester", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("tester", "---------onCancelled");
            }

            // This also stops the pull-to-refresh spinner, so a balance reply can end a spinner
            // that was started for the record request.
            @Override
            public void onFinished() {
                //刷新结束
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("tester", "---------onFinished");
            }
        });

    }


    /**
     * Withdraws the balance by posting the user id, the amount last stored by sendRewardgoRequest,
     * and the account from getAliAccount. Only the server's result flag decides success. On
     * success the balance and records are both reloaded, so the button state and list match the
     * server.
     */
    private void sendTXRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
            request.put("amount", amount);
            request.put("payeeAccount", MyApplication.getLoginVO(WithdrawDepositActivity.this).getAliAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2.请求参数封装成实体类
        RequestParams params = new RequestParams("http://203.0.113.1:20007/APP/REWARDGOLD/UPDATESTATUSBYRG");
        //加header
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(WithdrawDepositActivity.this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(WithdrawDepositActivity.this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        //3.请求服务器
        x.http().post(params, new Callback.CommonCallback<RewardgoResponse>() {
            @Override
            public void onSuccess(RewardgoResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(WithdrawDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(WithdrawDepositActivity.this.getApplicationContext(), response.message);
                } else if (response.result) {
                    // Both reloads are asynchronous and end in hideLoading from their own
                    // onFinished, which runs after this request's onFinished has already hidden
                    // the loading state.
                    showLoading();
                    sendRewardgoRequest();
                    sendRequest();
                } else {
                    ToastUtil.showToast(WithdrawDepositActivity.this, response.message);
                }
            }

            // Unlike the two read requests, a failed withdrawal tells the user with a timeout
            // toast, whatever the actual error was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("tester", "---------onError");
                ToastUtil.showToast(WithdrawDepositActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("tester", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                //刷新结束
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
                Log.e("tester", "---------onFinished");
            }
        });

    }


    /**
     * Back closes the screen. The withdraw button needs a stored login; without one it opens
     * LoginActivity and stops there.
     */
    @OnClick({R.id.left_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.login_btn:
                LoginVO mLoginVO = MyApplication.getLoginVO(WithdrawDepositActivity.this);
                if (mLoginVO == null) {
                    Intent intent = new Intent(WithdrawDepositActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Flag "1" means an account is bound, and the confirm dialog appears. Any other
                // value, including null, shows the dialog that offers the binding screen.
                if ("1".equals(mLoginVO.getAliAccountFlag())) {
                    dialogShow();
                } else {
                    dialogShow1();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirm dialog: ok dismisses it and starts the withdrawal, and cancel only closes it.
     */
    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawDepositActivity.this, R.style.dialog);
        View v = LayoutInflater.from(WithdrawDepositActivity.this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("奖励金直接提现至支付宝钱包，请注意查收！");
        ok.setText("我知道了");
        cancel.setText("取消");
        final Dialog dialog = builder.create();
        dialog.show();
        // The inflated layout is set on the window after show(), so it replaces the window's
        // content; the builder itself is given no view.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showLoading();
                // sendTXRequest calls showLoading again itself, and its onFinished is what hides
                // the loading state.
                sendTXRequest();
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
     * Dialog for an account that is not bound. Ok leaves for UserEditAliActivity to bind one, and
     * cancel only closes it.
     */
    private void dialogShow1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawDepositActivity.this, R.style.dialog);
        View v = LayoutInflater.from(WithdrawDepositActivity.this).inflate(R.layout.dialog_two_btn, null);
        TextView content = (TextView) v.findViewById(R.id.dialog_content_txt);
        TextView ok = (TextView) v.findViewById(R.id.dialog_ok_txt);
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancel_txt);
        content.setText("您还没有绑定支付宝！");
        ok.setText("去绑定");
        cancel.setText("取消");
        final Dialog dialog = builder.create();
        dialog.show();
        // As in dialogShow, the custom layout goes onto the window only after show() has run.
        dialog.getWindow().setContentView(v);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(WithdrawDepositActivity.this, UserEditAliActivity.class);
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
}
