/*
 * Loads an image from a path into an ImageView with Glide, bound to the application context rather
 * than the context passed in; the two methods differ only in the drawable shown when loading
 * fails.
 */
package com.zensatro.feipeng.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;

/**
 * 加载图片
 */

public class ImageLoadUtil {
    public static void loadImage(Context context, String path, ImageView image) {
        Glide.with(BaseApplication.mContext)
                .load(path)
                .error(R.drawable.icon_morenye_390_200)
                .into(image);
    }

    public static void loadImageIcon(Context context, String path, ImageView image) {
        Glide.with(BaseApplication.mContext)
                .load(path)
                .error(R.drawable.icon_logo)
                .into(image);
    }
}
