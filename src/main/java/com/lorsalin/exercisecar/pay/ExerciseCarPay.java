package com.lorsalin.exercisecar.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hands an order to the WeChat Pay or Alipay SDK and reports the answer to a PayResultListener.
 */
public class ExerciseCarPay {

    /**
     * jsonParams holds appid, partnerid, prepayid, noncestr, timestamp, package and sign. When WeChat
     * does not take the request (e.g. no WeChat client installed) the listener gets onError.
     */
    public static void doWXPay(Activity activity, String jsonParams, PayResultListener listener) {
        try {
            JSONObject json = new JSONObject(jsonParams);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            if (!api.sendReq(req)) {
                Log.e("devlog", "wechat pay request not sent");
                listener.onError();
            }
        } catch (Exception e) {
            Log.e("devlog", "wechat pay params: " + e);
            listener.onError();
        }
    }

    /**
     * Runs Alipay's payV2 off the main thread; resultStatus "9000" is paid, "6001" cancelled,
     * anything else failed. The listener is called on the main thread.
     */
    public static void doAlipay(final Activity activity, final String orderInfo, final PayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                Log.e("devlog", "alipay resultStatus " + status);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            listener.onSuccess();
                        } else if ("6001".equals(status)) {
                            listener.onCancel();
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
