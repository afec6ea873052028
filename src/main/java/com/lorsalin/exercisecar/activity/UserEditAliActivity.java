/*
 * Lets the user edit the Alipay account bound to the stored LoginVO. On each resume, the input is
 * filled from the stored account. Save checks that the input is not empty, shows loading and posts
 * the user id and the account. When the server reports success, the local LoginVO gets the new
 * account and flag "1", is saved, and the screen closes.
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

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginCodeResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.lorsalin.exercisecar.view.EditTextField;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserEditAliActivity extends BaseActivity {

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
    @BindView(R.id.login_phone_edt)
    EditTextField loginPhoneEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_ali);
        ButterKnife.bind(this);

        title.setText("绑定支付宝");
        // The right-hand text in the title bar serves as the save button handled in onViewClicked.
        rightText.setText("保存");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the input is refilled on every resume, text that was typed but not saved is
        // replaced when the user comes back to this screen.
        iniData();
    }

    private void iniData(){
        LoginVO mLoginVO = MyApplication.getLoginVO(this);
        if(mLoginVO == null){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else{
            loginPhoneEdt.setText(MyApplication.getLoginVO(this).getAliAccount());
        }
    }

    @OnClick({R.id.left_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_text:
                // Declared final so the callback can store this same value after success.
                final String aliAccount = loginPhoneEdt.getText().toString();
                // Empty input stops here, before the loading view is shown, so no request is sent
                // and nothing needs hiding.
                if(TextUtils.isEmpty(aliAccount)){
                    ToastUtil.showToast(this,"请输入支付宝账号");
                    return;
                }
                // Shown here and hidden in onFinished, which runs after every outcome of the
                // request.
                showLoading();
                sendRequest(aliAccount);
                break;
        }
    }

    private void sendRequest(final String aliAccount) {
        JSONObject jsonObject = new JSONObject();

        try {
            // A JSONException is only printed, and the request still goes out.
            jsonObject.put("userId", MyApplication.getLoginVO(this).getUserId());
            jsonObject.put("aliAccount", aliAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/PERSONAL/UPDATEALIACCOUNT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<LoginCodeResponse>() {

            @Override
            public void onSuccess(LoginCodeResponse result) {
                // noAuthority sends the user to LoginActivity with the server's message; the
                // account is not updated.
                if(result.noAuthority){
                    Intent intent = new Intent(UserEditAliActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(UserEditAliActivity.this.getApplicationContext(),result.message);
                }else{
                    // result.result true means the server accepted the change, so only then is the
                    // local copy updated.
                    if(result.result){
                        ToastUtil.showToast(UserEditAliActivity.this,"绑定成功");
                        // Fetches the LoginVO again, then sets the account and the bound flag "1"
                        // on it before saving it through ObjectSaveUtil.
                        LoginVO mLoginVO = MyApplication.getLoginVO(UserEditAliActivity.this);
                        mLoginVO.setAliAccount(aliAccount);
                        mLoginVO.setAliAccountFlag("1");
                        ObjectSaveUtil.saveObject(UserEditAliActivity.this, mLoginVO);
                        finish();
                    }else{
                        // When the server refuses, its message is shown and the screen stays open
                        // so the user can try again.
                        ToastUtil.showToast(UserEditAliActivity.this,result.message);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every error, whatever its cause, shows the same timeout toast.
                ToastUtil.showToast(UserEditAliActivity.this, "链接超时，请重新再试");
                Log.e("devtag","---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devtag","---------onCancelled");
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("devtag","---------onFinished");
            }
        });
    }

}
