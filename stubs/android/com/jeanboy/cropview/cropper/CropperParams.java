// Stand-in for com.jeanboy.cropview (Android-CropView): the shape a crop is to have, as a
// width-to-height ratio.
package com.jeanboy.cropview.cropper;

public class CropperParams {

    public final int aspectX;
    public final int aspectY;

    public CropperParams(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
