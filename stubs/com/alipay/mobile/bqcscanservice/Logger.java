// Stand-in for the mPaaS scan SDK (not served by the Maven registry): its debug log.
package com.alipay.mobile.bqcscanservice;

import android.util.Log;

public class Logger {

    public static boolean debug = false;

    public static void d(String tag, Object... messages) {
        if (debug) {
            StringBuilder sb = new StringBuilder();
            for (Object message : messages) {
                sb.append(message);
            }
            Log.d(tag, sb.toString());
        }
    }
}
