// Stand-in for Umeng's share SDK (com.umeng.socialize.ShareAction), which is not served: no
// share platform can be reached here, so open() shares nowhere.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    /**
     * Umeng opens its share board here; nothing is shared.
     */
    public void open() {
    }
}
