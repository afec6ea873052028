/*
 * Lets the user upload front and back photos of an identity card and a driving licence, then
 * submits the four resulting links to the server. The links start from the saved login object.
 * Each of the four image slots picks one album photo, uploads it as multipart under the type
 * identityCard or drivingLicense, and stores the returned link in url1 to url4 by slot index. The
 * submit button sends the save request only when all four links are non-empty. A successful save
 * writes the links into the login object, persists it, opens HomeActivity and finishes the hosting
 * AuthActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.AuthSaveResponse;
import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.model.UpLoadResponse;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.sjy.pickphotos.pickphotos.PhotoPicker;
import com.sjy.pickphotos.pickphotos.listeners.OnResultListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IdentityAuthFragment extends BaseFragment {
    @BindView(R.id.sf_card_img1)
    ImageView sfCardImg1;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.sf_card_txt1)
    TextView sfCardTxt1;
    @BindView(R.id.sf_card_img2)
    ImageView sfCardImg2;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.sf_card_txt2)
    TextView sfCardTxt2;
    @BindView(R.id.jz_card_img1)
    ImageView jzCardImg1;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.jz_card_txt1)
    TextView jzCardTxt1;
    @BindView(R.id.jz_card_img2)
    ImageView jzCardImg2;
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.jz_card_txt2)
    TextView jzCardTxt2;
    @BindView(R.id.login_btn)
    Button loginBtn;
    Unbinder unbinder;

    /**
     * Links for identity front, identity back, licence front and licence back, matching upload
     * indexes 1 to 4. A slot is null while its upload is pending and stays null if the upload
     * fails, which blocks submission.
     */
    private String url1,url2,url3,url4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_identity_auth, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Prefills from the saved login object, so a user who already uploaded can submit again
        // without picking photos. Empty links leave that slot's layout image in place.
        url1 = MyApplication.getLoginVO(getActivity()).getIdentityCardFaceLink();
        url2= MyApplication.getLoginVO(getActivity()).getIdentityCardOppositeLink();
        url3= MyApplication.getLoginVO(getActivity()).getDrivingLicenseFaceLink();
        url4= MyApplication.getLoginVO(getActivity()).getDrivingLicenseOppositeLink();

        if(!TextUtils.isEmpty(url1)){
            Glide.with(getActivity()).load(url1).into(sfCardImg1);
        }
        if(!TextUtils.isEmpty(url2)){
            Glide.with(getActivity()).load(url2).into(sfCardImg2);
        }
        if(!TextUtils.isEmpty(url3)){
            Glide.with(getActivity()).load(url3).into(jzCardImg1);
        }
        if(!TextUtils.isEmpty(url4)){
            Glide.with(getActivity()).load(url4).into(jzCardImg2);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * All four slots follow the same flow with their own image view, progress bar, upload type and
     * index: pick one compressed, uncropped album photo, preview it, show the progress bar, clear
     * the slot's link and upload.
     */
    @OnClick({R.id.sf_card_img1,R.id.sf_card_img2,R.id.jz_card_img1, R.id.jz_card_img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sf_card_img1:
                PhotoPicker.Album(getActivity()).setMultiChooseSize(1).setIsCompress(true).setIsCrop(false).setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucess(ArrayList<String> imagePathList) {
                        // Only the first path is used, since the picker is limited to one choice;
                        // a null or empty result changes nothing.
                        if (imagePathList != null&&imagePathList.size()>0) {
                            Glide.with(getActivity()).load(imagePathList.get(0)).into(sfCardImg1);
                            String filePah = imagePathList.get(0);
                            progressBar1.setVisibility(View.VISIBLE);
                            // Clearing the link before uploading makes the submit check refuse
                            // until this slot's upload returns a new link. This keeps the old link
                            // from being submitted alongside a newly chosen photo.
                            url1 = null;
                            upLoad("identityCard",filePah,1);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
                break;
            case R.id.sf_card_img2:
                PhotoPicker.Album(getActivity()).setMultiChooseSize(1).setIsCompress(true).setIsCrop(false).setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucess(ArrayList<String> imagePathList) {
                        if (imagePathList != null&&imagePathList.size()>0) {
                            String filePah = imagePathList.get(0);
                            progressBar2.setVisibility(View.VISIBLE);
                            url2 = null;
                            // Index 2 sends the returned link into url2 and makes onFinished hide
                            // progressBar2.
                            upLoad("identityCard",filePah,2);
                            Glide.with(getActivity()).load(imagePathList.get(0)).into(sfCardImg2);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
                break;
            case R.id.jz_card_img1:
                PhotoPicker.Album(getActivity()).setMultiChooseSize(1).setIsCompress(true).setIsCrop(false).setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucess(ArrayList<String> imagePathList) {
                        if (imagePathList != null&&imagePathList.size()>0) {
                            String filePah = imagePathList.get(0);
                            progressBar3.setVisibility(View.VISIBLE);
                            url3 = null;
                            // Licence photos use the drivingLicense type; index 3 fills url3 and
                            // hides progressBar3 when done.
                            upLoad("drivingLicense",filePah,3);
                            Glide.with(getActivity()).load(imagePathList.get(0)).into(jzCardImg1);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
                break;
            case R.id.jz_card_img2:
                PhotoPicker.Album(getActivity()).setMultiChooseSize(1).setIsCompress(true).setIsCrop(false).setOnResultListener(new OnResultListener() {
                    @Override
                    public void onSucess(ArrayList<String> imagePathList) {
                        if (imagePathList != null&&imagePathList.size()>0) {
                            String filePah = imagePathList.get(0);
                            progressBar4.setVisibility(View.VISIBLE);
                            url4 = null;
                            // Index 4 is the licence back, stored in url4 and paired with
                            // progressBar4.
                            upLoad("drivingLicense",filePah,4);
                            Glide.with(getActivity()).load(imagePathList.get(0)).into(jzCardImg2);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
                break;
        }
    }

    private void upLoad(String type, String filePah,int index) {
        // The type query parameter tells the server which document the file belongs to. The index
        // only chooses which link field and progress bar the reply updates, so any value outside 1
        // to 4 would still upload the file but store nothing.
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/AUTHENTICATION/UPDOWN?type="+type);
        params.addHeader("USERTOKEN",MyApplication.getLoginVO(getActivity()).getToken());
        params.addHeader("USERID",MyApplication.getLoginVO(getActivity()).getUserId());
        // 加载文件
        params.setMultipart(true);
        // The picked file is sent as the single multipart part named file.
        params.addBodyParameter("file", new File(filePah));
        x.http().post(params, new Callback.CommonCallback<UpLoadResponse>() {
            @Override
            public void onSuccess(UpLoadResponse result) {
                // On noAuthority the login screen opens and the slot's link stays null, so
                // submission remains blocked.
                if (result.noAuthority) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getActivity().getApplicationContext(), result.message);
                } else {
                    LogUtil.e("请求结果：" + result);
                    ToastUtil.showToast(getActivity(),"上传成功");
                    // The returned link goes into the field matching the slot; for example, index
                    // 3 sets url3, the licence front.
                    if(index==1){
                        url1=result.data.getUrl();
                    }else if(index==2){
                        url2=result.data.getUrl();
                    }else if(index==3){
                        url3=result.data.getUrl();
                    }else if(index==4){
                        url4=result.data.getUrl();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                // Skips the toast once this fragment's view has been destroyed, since the upload
                // can finish after the user has left.
                if (getView() == null) {
                    return;
                }
                ToastUtil.showToast(getActivity(),"上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                LogUtil.e("上传完成");
                // onFinished follows every outcome. After onDestroyView the unbinder has cleared
                // the bound progress bars, so they are left alone once getView is null.
                if (getView() == null) {
                    return;
                }
                if(index==1){
                    progressBar1.setVisibility(View.GONE);
                }else if(index==2){
                    progressBar2.setVisibility(View.GONE);
                }else if(index==3){
                    progressBar3.setVisibility(View.GONE);
                }else if(index==4){
                    progressBar4.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // Identity links are checked before licence links, so with all four empty the
        // identity-card prompt is shown. showLoading runs only when all four are set and is
        // matched by hideLoading in onFinished.
        if(TextUtils.isEmpty(url1)||TextUtils.isEmpty(url2)){
            ToastUtil.showToast(getActivity(), "请上传身份证");
        }else if(TextUtils.isEmpty(url3)||TextUtils.isEmpty(url4)){
            ToastUtil.showToast(getActivity(), "请上传驾驶证");
        }else{
            showLoading();
            sendRequest();
        }
    }

    private void sendRequest() {
        JSONObject request = new JSONObject();
        try {
            // The body uses snake_case keys for the user id and the four links. A JSONException is
            // only printed, and the request is still sent.
            request.put("user_id",MyApplication.getLoginVO(getActivity()).getUserId());
            request.put("identity_card_face_link",url1);
            request.put("identity_card_opposite_link",url2);
            request.put("driving_license_face_link",url3);
            request.put("driving_license_opposite_link",url4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/AUTHENTICATION/SAVE");//请求地址
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(getActivity()).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(getActivity()).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<AuthSaveResponse>() {

            @Override
            public void onSuccess(AuthSaveResponse response) {
                // When authority is denied, the user is sent to log in and the cached login object
                // is not changed.
                if (response.noAuthority) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getActivity().getApplicationContext(), response.message);
                } else {
                    // The server message is shown whether or not the save succeeded; the links are
                    // stored and the screen left only when result is true.
                    ToastUtil.showToast(getActivity(), response.message);
                    if (response.result) {
                        // Copies the submitted links into the cached login object, sets both
                        // document flags to "1" and persists it with ObjectSaveUtil.
                        LoginVO loginVO=MyApplication.getLoginVO(getActivity());
                        loginVO.setIdentityCardFaceLink(url1);
                        loginVO.setIdentityCardOppositeLink(url2);
                        loginVO.setDrivingLicenseFaceLink(url3);
                        loginVO.setDrivingLicenseOppositeLink(url4);
                        loginVO.setIdentityCardFlag("1");
                        loginVO.setDrivingLicenseFlag("1");
                        ObjectSaveUtil.saveObject(getActivity(),loginVO);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), HomeActivity.class);
                        // The cast requires this fragment to be hosted by AuthActivity; any other
                        // host would throw ClassCastException here.
                        startActivity(intent);
                        ((AuthActivity) getActivity()).finish();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                // The error toast is skipped once the view is gone, since the save reply can
                // arrive after the user has left.
                if (getView() == null) {
                    return;
                }
                ToastUtil.showToast(getActivity(), "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // hideLoading runs after success, error and cancel alike, matching the showLoading
                // in the submit handler.
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }

        });

    }
}
