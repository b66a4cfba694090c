/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings in the default time zone and millisecond times,
 * and derives a timestamp in seconds. The static formatters are replaced with a new instance on
 * each call.
 */
package com.velnora.lewaimai.shop.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDateUtils {
    private static SimpleDateFormat sf = null;
    private static SimpleDateFormat sdf = null;

    //获取当前日期
    public static String getCurrentDate() {
        Date d = new Date();
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sf.format(d);
        return time;
    }

    //将long型数据换成String型日期格式
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    //将String常规日期格式换成long型日期
    public static long getStringToDate(String dateString) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If the string cannot be parsed, the current time is returned instead.
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
        }
        return date.getTime();
    }

    public static String getTimestamp(){
        // Formatting and parsing again drops the milliseconds, and cutting the last three digits
        // gives seconds. For example, 1700000000000 becomes "1700000000".
        String timestamp=String.valueOf(getStringToDate(getCurrentDate()));
        timestamp=timestamp.substring(0,timestamp.length()-3);
        return timestamp;
    }
}
