// Stand-in for com.jeanboy.cropview (Android-CropView, in the modified copy the app was built
// with, whose handler names its params method getParams_2): what the screen that asks for a
// cropped image gives the cropper and hears back from it.
package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.net.Uri;

public interface CropperHandler {

    /**
     * The screen that starts the pick and gets its results.
     */
    Activity getActivity();

    /**
     * The shape of the crop.
     */
    CropperParams getParams_2();

    /**
     * The cropped image, a file Uri.
     */
    void onCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String msg);
}
