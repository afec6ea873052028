/*
 * Shows the logged-in user's profile and routes each row to its editing screen or to an avatar
 * upload. On every resume the avatar, nickname, city, phone and the two bound-account rows are
 * reloaded from the stored login record, so changes saved by the edit screens appear when the user
 * returns. Tapping the avatar opens a single-image picker, and the chosen file is uploaded as
 * multipart with the user id. A confirmed upload shows the returned image link, writes it into the
 * cached record and saves it. Nickname, city, account and phone rows each start their own
 * activity.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.UpLoadResponse;
import com.lorsalin.exercisecar.utils.GlideCircleTransform;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.sjy.pickphotos.pickphotos.PhotoPicker;
import com.sjy.pickphotos.pickphotos.listeners.OnResultListener;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心预览
 */
public class UserInfoActivity extends BaseActivity {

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
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nc_txt)
    TextView ncTxt;
    @BindView(R.id.city_txt)
    TextView cityTxt;
    @BindView(R.id.wx_txt)
    TextView wxTxt;
    @BindView(R.id.wb_txt)
    TextView wbTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;

    /**
     * The record loaded in iniData; upLoad and its callback read the user id from it and update
     * its avatar link, so it must be loaded before any upload.
     */
    LoginVO mLoginVO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        title.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化数据
        iniData();
    }

    private void iniData() {
        mLoginVO = MyApplication.getLoginVO(this);
        // Without a stored record the login screen opens and the fields keep their layout
        // defaults.
        if (mLoginVO == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // centerCrop followed by GlideCircleTransform draws the avatar as a circle.
            Glide.with(this).load(mLoginVO.getHeadPortraitLink())
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(headImg);
            // Each text field is read through a new getLoginVO call rather than the cached
            // mLoginVO.
            ncTxt.setText(MyApplication.getLoginVO(this).getUserName());
            cityTxt.setText(MyApplication.getLoginVO(this).getCity());
            phoneTxt.setText(MyApplication.getLoginVO(this).getMobile());
            //支付宝账号
            if ("0".equals(mLoginVO.getAliAccountFlag())) {
                wxTxt.setText("未绑定");
            } else if ("1".equals(mLoginVO.getAliAccountFlag())) {
                wxTxt.setText(mLoginVO.getAliAccount());
            }

            //wb
            if ("0".equals(mLoginVO.getMicroBlogAccountFlag())) {
                wbTxt.setText("未绑定");
            } else if ("1".equals(mLoginVO.getMicroBlogAccountFlag())) {
                wbTxt.setText(mLoginVO.getMicroBlogAccount());
            }
        }

    }

    @OnClick({R.id.left_btn})
    public void onViewClicked() {
        finish();
    }


    /**
     * Reached from the head_img case of the click handler, not through an annotation. The picker
     * allows one image, compressed and not cropped.
     */
    public void onViewClicked1() {
        PhotoPicker.Album(this).setMultiChooseSize(1)
                .setIsCompress(true)
                .setIsCrop(false)
                .setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucess(ArrayList<String> imagePathList) {
                        // A null or empty result is ignored; otherwise only the first path is
                        // uploaded, with the loading indicator shown first.
                        if (imagePathList != null && imagePathList.size() > 0) {
                            showLoading();
                            upLoad(imagePathList.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
    }

    /**
     * 上传头像
     */
    private void upLoad(String filePah) {
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/AUTHENTICATION/HEADPORTRAIT");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        // Multipart mode sends the image as the "file" part alongside a plain "userId" field, and
        // the usual token and user-id headers are added as well.
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePah));
        params.addBodyParameter("userId", mLoginVO.getUserId());

        x.http().post(params, new Callback.CommonCallback<UpLoadResponse>() {
            @Override
            public void onSuccess(UpLoadResponse result) {
                //登录失效
                if (result.noAuthority) {
                    Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), result.message);
                } else {
                    if (result.result) {
                        ToastUtil.showToast(UserInfoActivity.this, "上传成功");
                        // The avatar is reloaded from the link the server returns, not from the
                        // local file that was uploaded.
                        Glide.with(UserInfoActivity.this).load(result.data.getHeadPortraitLink())
                                .centerCrop()
                                .transform(new GlideCircleTransform(UserInfoActivity.this))
                                .into(headImg);
                        //修改本地数据
                        mLoginVO.setHeadPortraitLink(result.data.getHeadPortraitLink());
                        // Saving the updated record makes the new link available when this screen
                        // is next resumed.
                        ObjectSaveUtil.saveObject(UserInfoActivity.this, mLoginVO);
                    } else {
                        // When the server rejects the upload, its own message is shown instead of
                        // a fixed text.
                        ToastUtil.showToast(UserInfoActivity.this, result.message);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is logged through xUtils before a generic failure toast is shown.
                LogUtil.e("请求失败：" + ex.toString());
                ToastUtil.showToast(UserInfoActivity.this, "上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Hides the loading indicator shown when the image was picked.
                hideLoading();
            }
        });
    }

    /**
     * One handler serves the avatar and every profile row; a row without a matching case does
     * nothing when tapped.
     */
    @OnClick({R.id.head_img, R.id.nc_txt, R.id.wx_txt, R.id.city_txt, R.id.phone_txt, R.id.wb_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_img:
                onViewClicked1();
                break;
            case R.id.nc_txt://修改昵称
                // Each row opens its edit screen, and this screen's onResume reloads the stored
                // values when the user comes back.
                Intent intent = new Intent(this, UserEditNCActivity.class);
                startActivity(intent);
                break;
            case R.id.city_txt://修改城市
                Intent intent2 = new Intent(this, UserEditCityActivity.class);
                startActivity(intent2);
                break;
            case R.id.wx_txt://绑定支付宝账号
                Intent intent3 = new Intent(this, UserEditAliActivity.class);
                startActivity(intent3);
                break;
            case R.id.phone_txt:
                Intent intent1 = new Intent(this, BoundPhoneActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
