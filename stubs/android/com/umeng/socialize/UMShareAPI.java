// Stand-in for Umeng's share SDK (com.umeng.socialize.UMShareAPI), which is not served: no share
// platform is reached here, so there is no share result to hand back to the caller.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Umeng reads the platforms' results here; with no platform reached there is none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
