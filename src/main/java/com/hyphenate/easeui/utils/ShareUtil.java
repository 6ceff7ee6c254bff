/*
 * Stores and reads string values in the private "user_info" SharedPreferences file; each call
 * looks the file up again from the given Context, and setValue commits synchronously before it
 * returns.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtil {
    private static final String PREFERENCE_NAME = "user_info";

    public static SharedPreferences getInstance(Context context){
        return  context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(Context context, String key, String value){
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringValue(Context context, String key){
        // Returns null when the key has never been written.
        return getInstance(context).getString(key, null);
    }

    public static String getStringValue(Context context, String key, String defaultValue){
        return getInstance(context).getString(key, defaultValue);
    }
}
