// Stand-in for Umeng's share SDK (com.umeng.socialize.media.UMImage), which is not served: an
// image to share, given by its URL; since nothing is shared, it goes nowhere.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
