// Stand-in for the Alipay SDK's PayTask (a billing service): answers unpaid, resultStatus "6001" (user
// cancelled) for an order, "4000" (failed) when there is no order string.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        boolean empty = orderInfo == null || orderInfo.isEmpty();
        result.put("resultStatus", empty ? "4000" : "6001");
        result.put("memo", empty ? "订单支付失败" : "用户中途取消");
        return result;
    }
}
