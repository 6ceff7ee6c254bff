/*
 * Activity for Weixin callbacks that inherits all its behavior from Umeng's WXCallbackActivity.
 */
package com.zensatro.feipeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
