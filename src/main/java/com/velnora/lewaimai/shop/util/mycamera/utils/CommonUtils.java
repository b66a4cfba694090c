/*
 * Ignores repeated clicks by comparing the current time with one static timestamp shared by all
 * callers; a rejected click never moves it.
 */
package com.velnora.lewaimai.shop.util.mycamera.utils;

public class CommonUtils {

    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastClick(long intervalTime) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        // With a 1000 ms interval, clicks at t, t+500 and t+1200 return false, true and false.
        if (timeDiff < intervalTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
