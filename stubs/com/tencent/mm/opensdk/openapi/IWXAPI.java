// Stand-in for the WeChat open SDK's IWXAPI (a billing service): answers unpaid, as when no WeChat
// client is installed (sendReq returns false).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
