/*
 * Passes a message to the Android Log method for the given level, but only while the private
 * enabled flag is on.
 */
package com.velnora.lewaimai.shop.utils;

import android.util.Log;

/**
 *  简单封装Log类
 */
public class MyLogUtils {
    //定义日志级别
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int ASSERT = 5;
    /**
     * Starts off and nothing in this class sets it, so printf writes nothing.
     */
    private static boolean enabled = false;

    public static void printf(int type, String tag, String msg) {
        if (enabled) {
            // ASSERT and any other unknown level match no case and print nothing.
            switch (type) {
                case VERBOSE:
                    Log.v(tag, msg);
                    break;
                case DEBUG:
                    Log.d(tag, msg);
                    break;
                case INFO:
                    Log.i(tag, msg);
                    break;
                case WARN:
                    Log.w(tag, msg);
                    break;
                case ERROR:
                    Log.e(tag, msg);
                    break;
            }
        }
    }
}
