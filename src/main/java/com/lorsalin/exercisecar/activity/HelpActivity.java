/*
 * Lists help topics fetched from the server and opens a tapped topic in WebViewActivity with its
 * url and title. onCreate starts the request and sets the item click listener. The reply fills
 * datas and the list adapter together, so a tap can only happen once datas is set. Network errors
 * show a retry toast, and a noAuthority reply sends the user to LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.adapter.HelpListAdapter;
import com.lorsalin.exercisecar.model.HelpListResponse;
import com.lorsalin.exercisecar.model.HelpListVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HelpActivity extends BaseActivity {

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
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Topics from the last successful reply, given to the adapter in the same order, so list row i
     * maps to datas.get(i); null until then.
     */
    public List<HelpListVO> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        title.setText("帮助中心");
        sendRequest();
        // The listener can be set after the request starts because the reply arrives through a
        // callback, and the list has no rows until the adapter is set there.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The url and title extras go to WebViewActivity to load and label the page.
                Intent intent = new Intent(HelpActivity.this, WebViewActivity.class);
                intent.putExtra("url", datas.get(i).getUrl());
                intent.putExtra("title", datas.get(i).getTitle());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts to the help center endpoint with no body; the spinner opened here closes in
     * onFinished.
     */
    private void sendRequest() {
        showLoading();
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/HELPCENTER");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        x.http().post(params, new Callback.CommonCallback<HelpListResponse>() {
            @Override
            public void onSuccess(HelpListResponse response) {
                // noAuthority wins over result: the user goes to LoginActivity with the server
                // message and this screen stays underneath.
                if (response.noAuthority) {
                    Intent intent = new Intent(HelpActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    // A null data list leaves any earlier list and datas in place.
                    if (response.data != null) {
                        datas = response.data;
                        HelpListAdapter helpListAdapter = new HelpListAdapter(HelpActivity.this, response.data);
                        listview.setAdapter(helpListAdapter);
                    }
                } else {
                    ToastUtil.showToast(HelpActivity.this, response.message);
                }
            }

            // Unlike the other requests in these screens, a failure here also tells the user the
            // connection timed out and to try again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("netlog", "---------onError");
                ToastUtil.showToast(HelpActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Closes the spinner after success, error or cancel alike.
                hideLoading();
                Log.e("netlog", "---------onFinished");
            }
        });
    }
}
