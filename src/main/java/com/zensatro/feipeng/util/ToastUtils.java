package com.zensatro.feipeng.util;

import android.content.Context;
import android.widget.Toast;

import com.zensatro.feipeng.BaseApplication;

/**
 * 吐司工具类
 */

public class ToastUtils {

    /**
     * Shows a short toast through the application context. Call it on the UI thread.
     */
    public static void toast(String msg) {
        toast(BaseApplication.mContext, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
