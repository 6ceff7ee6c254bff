/*
 * Sends info and error messages to Android's Log only while the static flag is true, which it is
 * by default.
 */
package com.zensatro.feipeng.util;

import android.util.Log;

/**
 * Log日志输出控制
 */

public class LogUtil {

    private static boolean flag = true;

    public static void i(String tag, String s) {
        if (flag) {
            Log.i(tag, s);
        }
    }

    public static void e(String tag, String s) {
        if (flag) {
            Log.e(tag, s);
        }
    }
}
