/*
 * Lets a logged-in user choose a city and save it to their profile on the server, then keeps the
 * stored login record in step. Each time the screen resumes, the field is filled from the stored
 * login record, or LoginActivity is opened if there is none. Tapping the field opens an
 * AddressPickTask that asks only for province and city, and the chosen city name replaces the
 * field's text. Save checks that the field is not empty, shows the loading indicator and posts the
 * user id and city as JSON. The response either sends the user to log in, reports failure, or
 * writes the new city into the record, saves it and closes the screen.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.lorsalin.exercisecar.view.pick.AddressPickTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 修改城市
 */
public class UserEditCityActivity extends BaseActivity {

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
    /**
     * Holds the city text: it is filled from the stored record and by the picker, and it is read
     * back when Save is tapped.
     */
    @BindView(R.id.login_phone_edt)
    TextView loginPhoneEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_city);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        title.setText("修改城市");
        rightText.setText("保存");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化数据
        iniData();
    }

    private void iniData() {
        LoginVO mLoginVO = MyApplication.getLoginVO(this);
        // A null record means no user is logged in; LoginActivity is started but this activity is
        // not finished, so it stays underneath.
        if (mLoginVO == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            loginPhoneEdt.setText(MyApplication.getLoginVO(this).getCity());
        }
    }


    @OnClick({R.id.left_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_text:
                String city = loginPhoneEdt.getText().toString();

                // An empty field stops here with a prompt, and no request is sent.
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(this, "请输入城市");
                } else {
                    // The loading indicator shown here is hidden only in the request's onFinished
                    // callback.
                    showLoading();
                    sendRequest(city);
                }
                break;
        }
    }

    /**
     * 网络请求修改
     *
     * @param city
     */
    private void sendRequest(final String city) {
        JSONObject request = new JSONObject();
        // put can throw only on invalid values; if it does, the trace is printed and the body is
        // sent without the missing keys.
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/UPDATEUSERCITY");
        // The token and user id headers are read again from the stored login record, which must
        // still be present at this point.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        // xUtils parses the response into LoginCodeResponse; noAuthority is checked before result,
        // so an expired login never counts as success or failure.
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {
            @Override
            public void onSuccess(LoginCodeResponse result) {
                //登录失效
                if (result.noAuthority) {
                    // The server's own message is shown with the application context; this screen
                    // stays open under LoginActivity.
                    Intent intent = new Intent(UserEditCityActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), result.message);
                } else {
                    //请求成功
                    if (result.result) {
                        ToastUtil.showToast(UserEditCityActivity.this, "修改成功");
                        //修改完成后存本地数据
                        LoginVO mLoginVO = MyApplication.getLoginVO(UserEditCityActivity.this);
                        // The stored record changes only after the server confirms, so a rejected
                        // or failed request leaves the local city as it was.
                        mLoginVO.setCity(city);
                        ObjectSaveUtil.saveObject(UserEditCityActivity.this, mLoginVO);
                        finish();
                    } else {
                        ToastUtil.showToast(UserEditCityActivity.this, "修改失败");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse errors show the same generic failure toast as a rejected save.
                ToastUtil.showToast(UserEditCityActivity.this, "修改失败");
                Log.e("devlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // onFinished hides the indicator shown before the request, after the success or
                // error handler has run.
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });
    }

    @OnClick(R.id.login_phone_edt)
    public void onViewClicked() {
        AddressPickTask task = new AddressPickTask(this);
        // Hiding the county level limits the picker to province and city.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtil.showToast(UserEditCityActivity.this, "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Only the city's area name is used; the province and county arguments are
                // ignored.
                loginPhoneEdt.setText(city.getAreaName());
            }
        });
        // execute is given a province name and a city name.
        task.execute("辽宁省", "大连市");
    }
}
