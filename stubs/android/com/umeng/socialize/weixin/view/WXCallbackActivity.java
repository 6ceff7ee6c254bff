// Stand-in for Umeng share's WeChat callback screen (com.umeng.socialize.weixin.view
// .WXCallbackActivity), which the WeChat app opens with the result of a share or login. No WeChat
// app is here, so no result comes with the intent: the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
