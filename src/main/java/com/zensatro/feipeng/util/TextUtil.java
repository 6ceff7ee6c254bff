/*
 * Returns true and shows the given toast when the value is null or empty; otherwise returns false
 * without a toast.
 */
package com.zensatro.feipeng.util;

import android.text.TextUtils;

/**
 * 用于验证edittext输入的数据是否为空
 */

public class TextUtil {
    public static boolean isEmpty(String value, String toast) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.toast(toast);
            return true;
        }
        return false;
    }
}
