package com.velnora.lewaimai.shop.util;

/**
 * The timestamp of a signed request: the current time in whole seconds since the epoch, as text
 * (the same value as MyDateUtils.getTimestamp()). The request builders call it under several names.
 */
public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Each call reads the clock. Call it once per request and use that value for both the field
     * and the sign.
     */
    public static String getTimestamp() {
        return MyDateUtils.getTimestamp();
    }

    /**
     * Only another name for getTimestamp.
     */
    public static String getTimeStamp() {
        return getTimestamp();
    }

    public static String currentTimestamp() {
        return getTimestamp();
    }

    public static String now() {
        return getTimestamp();
    }
}
