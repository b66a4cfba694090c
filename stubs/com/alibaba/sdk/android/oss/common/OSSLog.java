// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service): its
// debug log.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    public static void logDebug(String msg) {
        Log.d("OSS-Android-SDK", msg);
    }
}
