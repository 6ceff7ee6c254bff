// Stand-in for Umeng's share SDK (com.umeng.socialize.bean.SHARE_MEDIA), which is not served:
// the share platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
