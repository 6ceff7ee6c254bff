package com.zensatro.feipeng.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 价格格式化
 */

public class BigDecimalUtil {

    /**
     * Two decimals, rounded half up, e.g. 100 gives "100.00" and 12.345 gives "12.35".
     */
    public static String toPriceFormat(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Same for a price sent as text, e.g. "12.5" gives "12.50". Empty text gives "0.00".
     */
    public static String toPriceFormat(String price) {
        if (TextUtils.isEmpty(price)) {
            return toPriceFormat(0);
        }
        return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
