/*
 * Writes a message to Android's Log at a chosen level, split into pieces of at most 4000
 * characters, one Log call per piece. The enabled flag turns all output off, and ASSERT or any
 * unknown level prints nothing.
 */
package com.velnora.lewaimai.shop.util;

import android.util.Log;

public class MyLogUtils {
    /**
     * Global switch: when false, printf returns without logging.
     */
    public static boolean enabled = true;
    /**
     * These values select the Log method in printf. ASSERT is accepted but produces no output.
     */
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int ASSERT = 5;

    /**
     * For the five printing levels, msg must be non-null because it is trimmed first. A message
     * that is empty after trimming logs nothing.
     */
    public static void printf(int kind, String TAG, String msg) {
        int defaultSize = 4000;
        int lastIndex = 0;
        if (enabled) {
            switch (kind) {
                case VERBOSE:
                    msg = msg.trim();
                    // For example, a 9500-character message is logged as characters 0–4000,
                    // 4000–8000 and 8000–9500, each piece trimmed again before logging.
                    while (lastIndex < msg.length()) {
                        String sub = "";
                        if (msg.length() <= lastIndex + defaultSize) {
                            sub = msg.substring(lastIndex);
                        } else {
                            sub = msg.substring(lastIndex, lastIndex + defaultSize);
                        }
                        lastIndex += defaultSize;
                        Log.v(TAG, sub.trim());
                    }
                    break;
                // Uses the same chunking as VERBOSE and logs through Log.d.
                case DEBUG:
                    msg = msg.trim();
                    while (lastIndex < msg.length()) {
                        String sub = "";
                        if (msg.length() <= lastIndex + defaultSize) {
                            sub = msg.substring(lastIndex);
                        } else {
                            sub = msg.substring(lastIndex, lastIndex + defaultSize);
                        }
                        lastIndex += defaultSize;
                        Log.d(TAG, sub.trim());
                    }
                    break;
                // Uses the same chunking and logs through Log.i.
                case INFO:
                    msg = msg.trim();
                    while (lastIndex < msg.length()) {
                        String sub = "";
                        if (msg.length() <= lastIndex + defaultSize) {
                            sub = msg.substring(lastIndex);
                        } else {
                            sub = msg.substring(lastIndex, lastIndex + defaultSize);
                        }
                        lastIndex += defaultSize;
                        Log.i(TAG, sub.trim());
                    }
                    break;
                // Uses the same chunking and logs through Log.w.
                case WARN:
                    msg = msg.trim();
                    while (lastIndex < msg.length()) {
                        String sub = "";
                        if (msg.length() <= lastIndex + defaultSize) {
                            sub = msg.substring(lastIndex);
                        } else {
                            sub = msg.substring(lastIndex, lastIndex + defaultSize);
                        }
                        lastIndex += defaultSize;
                        Log.w(TAG, sub.trim());
                    }
                    break;
                // Uses the same chunking and logs through Log.e.
                case ERROR:
                    msg = msg.trim();
                    while (lastIndex < msg.length()) {
                        String sub = "";
                        if (msg.length() <= lastIndex + defaultSize) {
                            sub = msg.substring(lastIndex);
                        } else {
                            sub = msg.substring(lastIndex, lastIndex + defaultSize);
                        }
                        lastIndex += defaultSize;
                        Log.e(TAG, sub.trim());
                    }
                    break;
                // ASSERT logs nothing, and any other value falls through the switch without
                // output.
                case ASSERT:
                    break;
            }
        }
    }
}
