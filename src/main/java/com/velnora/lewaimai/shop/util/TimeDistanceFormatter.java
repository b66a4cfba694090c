package com.velnora.lewaimai.shop.util;

/**
 * A route's time and length as the route screens show them: "1小时5分钟", "12分钟", "40秒";
 * "1.5公里", "2公里", "350米".
 */
public class TimeDistanceFormatter {
    private TimeDistanceFormatter() {
    }

    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // 3900s gives "1小时5分钟"; exactly 3600 gives "1小时". Leftover seconds are dropped, not
            // rounded.
            int minutes = seconds % 3600 / 60;
            return seconds / 3600 + "小时" + (minutes > 0 ? minutes + "分钟" : "");
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }

    public static String formatDistance(int meters) {
        if (meters >= 1000) {
            // Rounds to tenths of a kilometre: 1549 gives 15, "1.5公里"; 1960 gives 20, "2公里".
            int tenths = Math.round(meters / 100f);
            return tenths % 10 == 0 ? tenths / 10 + "公里" : tenths / 10 + "." + tenths % 10 + "公里";
        }
        return meters + "米";
    }
}
