/*
 * Lets a user upload photos of the face and back of an overseas identity document and of a driving
 * licence, then submit the four resulting links to finish authentication. When the view is
 * created, initData fills url1–url4 from the stored login object and shows any existing images.
 * Tapping one of the four images opens a single-photo picker, previews the chosen file, clears
 * that slot's url and calls upLoad, which stores the returned link into the same slot. The submit
 * button calls sendRequest only when all four urls are non-empty. A positive save response writes
 * the links and two flags back to the login object, saves it and opens the home screen.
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

public class OverseasAuthFragment extends BaseFragment {
    @BindView(R.id.sf_card_img1)
    ImageView sfCardImg1;
    @BindView(R.id.sf_card_img2)
    ImageView sfCardImg2;
    @BindView(R.id.jz_card_img1)
    ImageView jzCardImg1;
    @BindView(R.id.jz_card_img2)
    ImageView jzCardImg2;
    @BindView(R.id.login_btn)
    Button loginBtn;
    Unbinder unbinder;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.sf_card_txt1)
    TextView sfCardTxt1;
    @BindView(R.id.sf_card_txt2)
    TextView sfCardTxt2;
    @BindView(R.id.jz_card_txt1)
    TextView jzCardTxt1;
    @BindView(R.id.jz_card_txt2)
    TextView jzCardTxt2;
    /**
     * Server links for slots 1–4: url1 and url2 are the document face and back, url3 and url4 the
     * licence face and back. A null or empty value means no usable link, and it blocks submission.
     * A slot stays null while its upload is in flight.
     */
    private String url1,url2,url3,url4;

    public OverseasAuthFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_overseas_auth, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings. Binding has to happen
        // before initData, because initData loads images into the bound ImageViews.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Each getter re-reads the login object from MyApplication. Empty or null links are
        // skipped, so those image views keep their layout placeholders.
        url1=MyApplication.getLoginVO(getActivity()).getOverseasDocumentsFaceLink();
        url2=MyApplication.getLoginVO(getActivity()).getOverseasDocumentsOppositeLink();
        url3=MyApplication.getLoginVO(getActivity()).getDrivingLicenseFaceLink();
        url4=MyApplication.getLoginVO(getActivity()).getDrivingLicenseOppositeLink();
        if (!TextUtils.isEmpty(url1)){
            Glide.with(getActivity()).load(url1).into(sfCardImg1);
        }
        if (!TextUtils.isEmpty(url2)){
            Glide.with(getActivity()).load(url2).into(sfCardImg2);
        }
        if (!TextUtils.isEmpty(url3)){
            Glide.with(getActivity()).load(url3).into(jzCardImg1);
        }
        if (!TextUtils.isEmpty(url4)){
            Glide.with(getActivity()).load(url4).into(jzCardImg2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released, which is why the upload callbacks check
        // getView() before touching the progress bars.
        unbinder.unbind();
    }

    /**
     * Every case opens the album picker limited to one compressed, uncropped image. The index
     * passed to upLoad ties the reply back to the matching url field and progress bar. Slots 1 and
     * 2 upload with type "otherAuthenticationPicture", and slots 3 and 4 with "drivingLicense".
     */
    @OnClick({R.id.sf_card_img1, R.id.sf_card_img2, R.id.jz_card_img1, R.id.jz_card_img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sf_card_img1:
                PhotoPicker.Album(getActivity())
                        .setMultiChooseSize(1)
                        .setIsCompress(true)
                        .setIsCrop(false)
                        .setOnResultListener(new OnResultListener() {
                            @Override
                            public void onSucess(ArrayList<String> imagePathList) {
                                if (imagePathList != null && imagePathList.size() > 0) {
                                    // The local file is previewed at once; the server link arrives
                                    // later in upLoad's callback.
                                    Glide.with(getActivity()).load(imagePathList.get(0)).into(sfCardImg1);
                                    String filePah = imagePathList.get(0);
                                    progressBar1.setVisibility(View.VISIBLE);
                                    // Clearing the old link makes submit refuse this slot until
                                    // the new upload succeeds. Without it, an earlier link could
                                    // be submitted next to a newly chosen photo.
                                    url1 = null;
                                    upLoad("otherAuthenticationPicture", filePah, 1);
                                }
                            }

                            // Cancelling leaves the slot's previous image and url unchanged.
                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();

                break;
            case R.id.sf_card_img2:
                PhotoPicker.Album(getActivity())
                        .setMultiChooseSize(1)
                        .setIsCompress(true)
                        .setIsCrop(false)
                        .setOnResultListener(new OnResultListener() {
                            @Override
                            public void onSucess(ArrayList<String> imagePathList) {
                                if (imagePathList != null && imagePathList.size() > 0) {
                                    String filePah = imagePathList.get(0);
                                    progressBar2.setVisibility(View.VISIBLE);
                                    url2 = null;
                                    upLoad("otherAuthenticationPicture", filePah, 2);
                                    Glide.with(getActivity()).load(imagePathList.get(0)).into(sfCardImg2);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();
                break;
            case R.id.jz_card_img1:
                PhotoPicker.Album(getActivity())
                        .setMultiChooseSize(1)
                        .setIsCompress(true)
                        .setIsCrop(false)
                        .setOnResultListener(new OnResultListener() {
                            @Override
                            public void onSucess(ArrayList<String> imagePathList) {
                                if (imagePathList != null && imagePathList.size() > 0) {
                                    String filePah = imagePathList.get(0);
                                    progressBar3.setVisibility(View.VISIBLE);
                                    url3 = null;
                                    upLoad("drivingLicense", filePah, 3);
                                    Glide.with(getActivity()).load(imagePathList.get(0)).into(jzCardImg1);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();
                break;
            case R.id.jz_card_img2:
                PhotoPicker.Album(getActivity())
                        .setMultiChooseSize(1)
                        .setIsCompress(true)
                        .setIsCrop(false)
                        .setOnResultListener(new OnResultListener() {
                            @Override
                            public void onSucess(ArrayList<String> imagePathList) {
                                if (imagePathList != null && imagePathList.size() > 0) {
                                    String filePah = imagePathList.get(0);
                                    progressBar4.setVisibility(View.VISIBLE);
                                    url4 = null;
                                    upLoad("drivingLicense", filePah, 4);
                                    Glide.with(getActivity()).load(imagePathList.get(0)).into(jzCardImg2);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * Posts the file as a multipart form, with the type in the query string and the token and user
     * id from the login object as headers. The index picks which url field and progress bar the
     * callbacks update. Values outside 1–4 update neither.
     */
    private void upLoad(String type, String filePah,
            final int index) {

        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/AUTHENTICATION/UPDOWN?type="+type);
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(getActivity()).getToken());
        params.addHeader("USERID",MyApplication.getLoginVO(getActivity()).getUserId());
        params.setMultipart(true);//有上传文件时使用multipart表单,否则上传原始文件流.
        params.addBodyParameter("file", new File(filePah));
        x.http().post(params, new Callback.CommonCallback<UpLoadResponse>() {
            @Override
            public void onSuccess(UpLoadResponse result) {
                // With noAuthority set, the user is sent to LoginActivity and shown the server
                // message. The slot's url stays null, so submission remains blocked.
                if(result.noAuthority){
                    Intent intent =new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getActivity().getApplicationContext(), result.message);
                }else {
                    LogUtil.e("请求结果：" + result);
                    ToastUtil.showToast(getActivity(), "上传成功");
                    // For example, a successful upload for slot 3 sets url3 from result.data, and
                    // onFinished then hides progressBar3.
                    if (index == 1) {
                        url1 = result.data.getUrl();
                    } else if (index == 2) {
                        url2 = result.data.getUrl();
                    } else if (index == 3) {
                        url3 = result.data.getUrl();
                    } else if (index == 4) {
                        url4 = result.data.getUrl();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                // Once the view is destroyed the bound views are gone, so the callback returns
                // before showing anything.
                if (getView() == null) {
                    return;
                }
                ToastUtil.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // onFinished runs after success, error or cancellation. This makes it the one place
            // that hides the progress bar made visible in the picker callback.
            @Override
            public void onFinished() {
                LogUtil.e("上传完成");
                if (getView() == null) {
                    return;
                }
                if (index == 1) {
                    progressBar1.setVisibility(View.GONE);
                } else if (index == 2) {
                    progressBar2.setVisibility(View.GONE);
                } else if (index == 3) {
                    progressBar3.setVisibility(View.GONE);
                } else if (index == 4) {
                    progressBar4.setVisibility(View.GONE);
                }
            }
        });

    }

    //发送提交数据的请求
    private void sendRequest() {
        // This is reached only from the submit handler, after all four urls have been checked as
        // non-empty.
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", MyApplication.getLoginVO(getActivity()).getUserId());
            request.put("overseas_documents_face_link", url1);
            request.put("overseas_documents_opposite_link", url2);
            request.put("driving_license_face_link", url3);
            request.put("driving_license_opposite_link", url4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/AUTHENTICATION/SAVE");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(getActivity()).getToken());
        params.addHeader("USERID",MyApplication.getLoginVO(getActivity()).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        // The body is posted as JSON, with the same token and user id headers used by upLoad.
        x.http().post(params, new Callback.CommonCallback<AuthSaveResponse>() {
            @Override
            public void onSuccess(AuthSaveResponse response) {
                // On noAuthority the login screen is opened. The stored login object is left
                // unchanged.
                if(response.noAuthority){
                    Intent intent =new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getActivity().getApplicationContext(), response.message);
                }else {
                    ToastUtil.showToast(getActivity(), response.message);
                    // Only a true result updates the locally saved login object, so initData shows
                    // these links next time. It also sets both flags to "1", saves the object,
                    // opens HomeActivity and finishes the host, which is cast to AuthActivity.
                    if (response.result) {
                        LoginVO vo = MyApplication.getLoginVO(getActivity());
                        vo.setOverseasDocumentsFaceLink(url1);
                        vo.setOverseasDocumentsOppositeLink(url2);
                        vo.setDrivingLicenseFaceLink(url3);
                        vo.setDrivingLicenseOppositeLink(url4);
                        vo.setIdentityCardFlag("1");
                        vo.setDrivingLicenseFlag("1");
                        ObjectSaveUtil.saveObject(getActivity(), vo);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        ((AuthActivity) getActivity()).finish();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("devlog", "---------onError");
                if (getView() == null) {
                    return;
                }
                // This toast is shown only while the fragment's view still exists.
                ToastUtil.showToast(getActivity(), "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("devlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Pairs with showLoading in the submit handler. Because onFinished follows every
                // outcome, the loading indicator is always dismissed.
                hideLoading();
                Log.e("devlog", "---------onFinished");
            }
        });

    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // The document links are checked before the licence links. If both pairs are missing, only
        // the document prompt appears.
        if(!TextUtils.isEmpty(url1)&&!TextUtils.isEmpty(url2)){
            if(!TextUtils.isEmpty(url3)&&!TextUtils.isEmpty(url4)){
                showLoading();
                sendRequest();
            }else {
                ToastUtil.showToast(getActivity(),"请上传驾驶证");
            }
        }else {
            ToastUtil.showToast(getActivity(),"请上传护照");
        }
    }
}
