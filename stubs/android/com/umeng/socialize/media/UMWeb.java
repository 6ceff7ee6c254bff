// Stand-in for Umeng's share SDK (com.umeng.socialize.media.UMWeb), which is not served: a web
// page to share; since nothing is shared, what it is given goes nowhere.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
