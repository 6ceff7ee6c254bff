package com.zensatro.feipeng.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */

public class DateUtil {

    /**
     * Turns a date-time from the server ("2017-11-15T19:04:05" or "2017-11-15 19:04:05", seconds
     * optional) into "2017-11-15 19:04". A plain date or any other text comes back unchanged; null
     * gives "".
     */
    public static String getDateTime(String serverDate) {
        if (serverDate == null) {
            return "";
        }
        String s = serverDate.trim().replace('T', ' ');
        // Drops fractions of a second, e.g. "19:04:05.123".
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.CHINA);
            in.setLenient(false);
            try {
                Date date = in.parse(s);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return serverDate;
    }
}
