package com.velnora.lewaimai.shop.util;

/**
 * Route texts for the map screens.
 */
public class AMapUtil {

    /** A duration in seconds: "1小时5分钟", "12分钟", or "45秒" under a minute. */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Leftover seconds are dropped: 3725 s gives "1小时2分钟", 3600 s gives "1小时0分钟".
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /** A distance in metres: "850米", or kilometres with one decimal from 1000 on ("1.5公里"). */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            // Truncated, not rounded: 1549 m is 15 tenths, "1.5公里"; 2000 m gives "2公里".
            int tenths = lenMeter / 100;
            return tenths % 10 == 0 ? tenths / 10 + "公里" : tenths / 10 + "." + tenths % 10 + "公里";
        }
        return lenMeter + "米";
    }
}
