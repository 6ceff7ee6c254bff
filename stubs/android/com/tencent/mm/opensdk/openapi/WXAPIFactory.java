// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). As the SDK
// does, it asks the device whether the WeChat app (package com.tencent.mm) is installed; here none
// is, so WeChat Pay answers "not installed" and nothing is paid. A request is only ever handed to
// an installed WeChat app, as an activity start to that package carrying the PayReq's fields; the
// payment itself is WeChat's business, never this stand-in's.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setPackage(WECHAT_PACKAGE);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtra("_wxapi_payreq_appid", req.appId);
                it.putExtra("_wxapi_payreq_partnerid", req.partnerId);
                it.putExtra("_wxapi_payreq_prepayid", req.prepayId);
                it.putExtra("_wxapi_payreq_noncestr", req.nonceStr);
                it.putExtra("_wxapi_payreq_timestamp", req.timeStamp);
                it.putExtra("_wxapi_payreq_packagevalue", req.packageValue);
                it.putExtra("_wxapi_payreq_sign", req.sign);
                it.putExtra("_wxapi_payreq_extdata", req.extData);
                context.startActivity(it);
                return true;
            }
        };
    }
}
