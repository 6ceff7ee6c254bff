/*
 * Returns the given phone string unchanged, null included.
 */
package com.zensatro.feipeng.util;

public class PhoneUtils {
    public static String toPhone(String phone){
        return phone;
    }
}
