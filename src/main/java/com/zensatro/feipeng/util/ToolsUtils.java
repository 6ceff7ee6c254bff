/*
 * Small stateless helpers: dp and pixel conversion, screen size, hiding the keyboard, login checks
 * and logout, rounding, coloring part of a TextView's text, reading the app version, and comparing
 * dash-separated version strings. Login state is read and cleared through ShareUtil keys, and
 * isLogin treats the null values written by logout as logged out.
 */
package com.zensatro.feipeng.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.LoginActivity;

import java.math.BigDecimal;

/**
 * 工具类
 */

public class ToolsUtils {
    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 7 dp at
        // density 1.5 is 10.5, plus 0.5 gives 11.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成为dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 11 px at density 1.5 is about 7.33, plus 0.5 truncates to
        // 7.
        return (int) (pxValue / scale + 0.5f);
    }

    /*
	 * 隐藏软键盘
	 */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token; flag 0 passes no extra hide options.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取屏幕的宽度
     *
     * @param activity
     * @return
     */
    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @param activity
     * @return
     */
    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 清除SP数据
     * 系统退出
     * 环信退出
     */
    public static void logout (){

        // The chat logout runs asynchronously and its callback only logs; the stored login values
        // below are cleared at once, without waiting for it.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.e("asgfdgd", "--onSuccess--");
            }

            @Override
            public void onError(int code, String message) {
                Log.e("asgfdgd", "--onError--");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("asgfdgd", "--onProgress--");
            }
        });
        ShareUtil.setValue("is_login",null);
        ShareUtil.setValue("token",null);
        ShareUtil.setValue("easemobuser_id",null);
        ShareUtil.setValue("user_id",null);
    }

    /**
     * 判断是否登录,若未登录则进入登录界面
     */
    public static boolean isLogin (Context context){
        // Only the exact string true counts as logged in. Anything else, including a missing
        // value, opens LoginActivity with 1 and returns false.
        if (TextUtils.isEmpty(ShareUtil.getStringValue("is_login")) ||
                !"true".equals(ShareUtil.getStringValue("is_login"))) {
            LoginActivity.actionStart(context, 1);
            return false;
        }else {
            return true;
        }
    }

    /**
     *  设置小数点
     * @param value
     * @return
     */
    public static String toDoubleMax2Decimal (double value) {
        // Rounds to zero decimal places, half up: 2.5 gives "3", 2.49 gives "2" and -2.5 gives
        // "-3".
        final int BIG_DECIMAL2 = 0;//设置的最大保留小数位
        // Double.toString gives the shortest decimal form, so 0.1 is rounded as 0.1 rather than as
        // its longer binary value; NaN or infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.setScale(BIG_DECIMAL2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     *改变特定的字体颜色
     * @param context
     * @param textView
     */
    public static void setTextView(Context context,TextView textView,int start,int end){
        // Rebuilds the text from plain characters, so any spans already on the view are dropped;
        // start and end must lie within the text, with start not after end, or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_E95833));
        builder.setSpan(redSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        String versionName = packInfo.versionName;
        return versionName;
    }

    /**
     * 版本比较
     * @param cDate
     * @param sDate
     * @return
     */
    public static boolean verifyDate(String cDate, String sDate) {
        // Returns true when sDate is newer than or equal to cDate, comparing the dash-separated
        // numbers from left to right up to the first difference. Against "1-2-3", "1-3-0" stops at
        // 3 > 2 and returns true, while "1-1-9" returns false.
        String[] cDataArr = cDate.split("-");
        String[] sDataArr = sDate.split("-");
        // The loop runs over sDate's parts only, so extra parts in cDate are ignored. A cDate with
        // fewer parts throws once the loop passes its end, and any non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < sDataArr.length; i++) {
            if (Integer.parseInt(sDataArr[i]) != Integer.parseInt(cDataArr[i])) {
                return Integer.parseInt(sDataArr[i]) <= Integer
                        .parseInt(cDataArr[i]) ? false : true;
            }
        }
        return true;
    }
}
