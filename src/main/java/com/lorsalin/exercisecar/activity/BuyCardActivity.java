/*
 * Lets a signed-in user pick a practice card type, pay for it with WeChat Pay or Alipay, and share
 * an invite link. On creation it loads the card instruction page into the web view and fetches the
 * card type list; the reply fills the gallery pager and the price label. Paging stores the
 * selected index in mPosition, and the pay dialog's check boxes send a prepay request for the card
 * at that index, handing the server's order data to ExerciseCarPay. Every request pairs
 * showLoading with hideLoading in onFinished, and a noAuthority reply sends the user to
 * LoginActivity.
 */
package com.lorsalin.exercisecar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hucanhui.gallerlib.GallerAdapter;
import com.hucanhui.gallerlib.GallerViewPager;
import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.CardPrepayResponse;
import com.lorsalin.exercisecar.model.CardTypeListResponse;
import com.lorsalin.exercisecar.model.CardTypeListVO;
import com.lorsalin.exercisecar.pay.ExerciseCarPay;
import com.lorsalin.exercisecar.pay.PayResultListener;
import com.lorsalin.exercisecar.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Views are bound by ButterKnife in onCreate, so the BindView fields below are null until that
 * call has run.
 */
public class BuyCardActivity extends BaseActivity {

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
    @BindView(R.id.activate_buytime_txt)
    TextView activateBuytimeTxt;
    @BindView(R.id.amount_txt)
    TextView amountTxt;
    @BindView(R.id.bug_lyout)
    LinearLayout bugLyout;
    @BindView(R.id.view_pager)
    GallerViewPager viewPager;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Card types from the last successful list reply; null until then, and it stays null if that
     * reply carries no data. Pager pages and both pay requests index into it.
     */
    private List<CardTypeListVO> cardTypeListVOS;
    /**
     * Index of the card page last selected; it starts at 0, which matches the first card whose
     * price sendRequest shows.
     */
    private int mPosition;
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card);
        // Must follow setContentView, since binding looks up views in the inflated layout and
        // every view field used below depends on it.
        ButterKnife.bind(this);
        title.setText("享练卡");
        rightText.setBackgroundResource(R.drawable.launch_copy);
        webView.loadUrl("http://www.practice-car.example/protocalPage/pages/cardInstruction.html");
        // Pages exist only once sendRequest attaches an adapter built from the loaded list, so
        // position indexes an entry of cardTypeListVOS. Example: selecting the third page sets
        // mPosition to 2 and shows ¥ followed by that card's money.
        viewPager.setmOnGallerViewPagerListener(new GallerViewPager.OnGallerViewPagerListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                amountTxt.setText("¥" + cardTypeListVOS.get(position).getMoney());
            }
        });
        sendRequest();
    }

    /**
     * Builds the bottom pay dialog with one check box per payment channel; a change on either box
     * starts that channel's prepay request for the card at mPosition, and the dialog stays open
     * until its close image is tapped.
     */
    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_btn, null);
        ImageView cloase_img = (ImageView) v.findViewById(R.id.cloase_img);
        CheckBox wx_check = (CheckBox) v.findViewById(R.id.wx_check);
        CheckBox zfb_check = (CheckBox) v.findViewById(R.id.zfb_check);
        // The new checked state b is not read: checking and unchecking both call sendWXRequest,
        // and likewise sendAliRequest for the Alipay box.
        wx_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sendWXRequest();
            }
        });
        zfb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sendAliRequest();
            }
        });
        final Dialog dialog = builder.create();
        dialog.show();
        // The content view is swapped in after show(), because an AlertDialog installs its own
        // layout when first shown and would otherwise replace this one.
        dialog.getWindow().setContentView(v);
        // Full width and content height, pinned to the bottom of the screen like a sheet.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        cloase_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts a WeChat prepay order for the card at mPosition. It reads
     * cardTypeListVOS.get(mPosition), so the list must already be loaded. On a successful reply
     * the server's param object goes to ExerciseCarPay.doWXPay, and a completed payment closes
     * this screen.
     */
    private void sendWXRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        // A JSONException is only printed; the request is still sent with whatever fields were put
        // before it.
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("totalFee", cardTypeListVOS.get(mPosition).getMoney());
            request.put("currency", cardTypeListVOS.get(mPosition).getCurrency());
            request.put("cardRechargeId", cardTypeListVOS.get(mPosition).getCardRechargeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/CARDPREPAY");
        // Both headers come from the stored login; every request in these screens sends the same
        // pair.
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {
            @Override
            public void onSuccess(CardPrepayResponse response) {
                // noAuthority is checked ahead of result: the user is sent to LoginActivity and
                // shown the server message, while this screen is not finished and stays
                // underneath.
                if (response.noAuthority) {
                    Intent intent = new Intent(BuyCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    ExerciseCarPay.doWXPay(BuyCardActivity.this, response.param, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("","");
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            Log.e("","");
                        }

                        @Override
                        public void onError() {
                            Log.e("","");
                        }
                    });
                } else {
                    ToastUtil.showToast(BuyCardActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("netlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, closing the spinner opened at the start of
                // this method.
                hideLoading();
            }
        });
    }

    /**
     * Same flow as sendWXRequest but against the Alipay endpoint. The amount key is total_amount
     * instead of totalFee, the pay string comes from response.data.aliInfo, and a failed reply
     * shows a fixed order-failure toast rather than the server message.
     */
    private void sendAliRequest() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            request.put("userId", MyApplication.getLoginVO(this).getUserId());
            request.put("total_amount", cardTypeListVOS.get(mPosition).getMoney());
            request.put("currency", cardTypeListVOS.get(mPosition).getCurrency());
            request.put("cardRechargeId", cardTypeListVOS.get(mPosition).getCardRechargeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/CARDALIPAY");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<CardPrepayResponse>() {
            @Override
            public void onSuccess(CardPrepayResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(BuyCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    ExerciseCarPay.doAlipay(BuyCardActivity.this, response.data.aliInfo, new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            Log.e("","");
                        }

                        @Override
                        public void onError() {
                            Log.e("","");
                        }
                    });
                } else {
                    ToastUtil.showToast(BuyCardActivity.this, "获取订单失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("netlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Closes the spinner opened at the start of sendAliRequest, whatever the outcome.
                hideLoading();
            }
        });
    }


    /**
     * Opens a share panel limited to three WeChat targets (chat, moments and favorites) for an
     * invite page. Its link carries the logged-in user's mobile number as the mobile query
     * parameter, and the app icon is the thumbnail.
     */
    @OnClick(R.id.right1_text)
    public void onViewClicked() {
        UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        UMWeb web = new UMWeb("https://www.practice-car.example/pay/share.html?mobile="+MyApplication.getLoginVO(this).getMobile(),
                "拿了驾照没车练，想练车？就用享练车！低至19.9元/小时",
                "邀请好友注册用车，分享百万现金奖励！",
                image);
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    // Only a finished share or an error gives feedback, as a long toast; start and
                    // cancel do nothing.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(BuyCardActivity.this, "分享成功", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(BuyCardActivity.this, "分享失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

    /**
     * The back arrow closes the screen; the button bound to login_btn opens the payment dialog
     * rather than logging in.
     */
    @OnClick({R.id.left_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.login_btn:
                dialogShow();
                break;
        }
    }

    /**
     * Fetches card types with a GET. On success it stores the list, attaches a new Adapter and
     * shows the first card's price, matching mPosition's initial 0.
     */
    private void sendRequest() {
        showLoading();
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/CARD/CARDTYPELIST");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        x.http().get(params, new Callback.CommonCallback<CardTypeListResponse>() {
            @Override
            public void onSuccess(CardTypeListResponse response) {
                if (response.noAuthority) {
                    Intent intent = new Intent(BuyCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                } else if (response.result) {
                    cardTypeListVOS = response.data;
                    // The adapter is set even when data is null or empty; Adapter then reports
                    // zero pages.
                    viewPager.setAdapter(new Adapter());
                    if (cardTypeListVOS != null && cardTypeListVOS.size() > 0) {
                        amountTxt.setText("¥" + cardTypeListVOS.get(0).getMoney());
                    }
                } else {
                    ToastUtil.showToast(BuyCardActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("netlog", "---------onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("netlog", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Closes the spinner opened at the start of sendRequest, whatever the outcome.
                hideLoading();
            }
        });
    }

    /**
     * Feeds the gallery pager from cardTypeListVOS, one image page per card type. It reads the
     * field each time it is asked, so it reflects the list stored just before it was attached.
     */
    class Adapter extends GallerAdapter {

        @Override
        public int getGallerSize() {
            // Null counts as empty, so an adapter attached before any data shows no pages.
            return cardTypeListVOS == null ? 0 : cardTypeListVOS.size();
        }

        @Override
        public View getItemView(final int position) {
            View view = LayoutInflater.from(BuyCardActivity.this).inflate(R.layout.item_image, null);
            ImageView img = (ImageView) view.findViewById(R.id.imageview);
            // Glide loads typeImg into the newly inflated view in the background, so the page may
            // appear before its image.
            Glide.with(BuyCardActivity.this).load(cardTypeListVOS.get(position).getTypeImg()).into(img);
            return view;
        }
    }
}
