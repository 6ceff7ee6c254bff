package com.zensatro.feipeng.util;

import com.zensatro.feipeng.BaseApplication;

/**
 * 本地存储（SharedPreferences）
 * The static, context-free form the app calls. The values live in EaseUI's ShareUtil store
 * ("user_info"), so the app and EaseUI read the same keys.
 */

public class ShareUtil {

    /**
     * Stores value under key; a null value is stored as null, so reading it back gives the
     * default.
     */
    public static void setValue(String key, String value) {
        com.hyphenate.easeui.utils.ShareUtil.setValue(BaseApplication.mContext, key, value);
    }

    /**
     * Returns null when the key has never been set or was set to null.
     */
    public static String getStringValue(String key) {
        return com.hyphenate.easeui.utils.ShareUtil.getStringValue(BaseApplication.mContext, key);
    }

    public static String getStringValue(String key, String defaultValue) {
        return com.hyphenate.easeui.utils.ShareUtil.getStringValue(BaseApplication.mContext, key, defaultValue);
    }
}
