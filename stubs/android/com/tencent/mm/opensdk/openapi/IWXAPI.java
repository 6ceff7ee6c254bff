// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI): the members
// PaymentActivity calls. See WXAPIFactory for how it behaves here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /**
     * Hands the request to the WeChat app; false when it could not be sent.
     */
    boolean sendReq(PayReq req);
}
