/*
 * Entry points for exposure tracking of a view. Both public methods pass a fixed spm string to
 * trackSpmWithParams. trackViewSimple goes through trackSpm, which fixes the flag to false and the
 * params to null.
 */
package com.alipay.mobile.scansdk.monitor;

import android.view.View;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

/**
 * 曝光日志
 */

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
public class ViewExposure {

    private static final String TAG = "Scan";


    @MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
    private static class ExposureTask implements Runnable {
        private String name;
        private View view;
        private boolean flag;
        private Map<String, String> params;

        public ExposureTask(String name, View view, boolean flag,
                            Map<String, String> params) {
            this.name = name;
            this.view = view;
            this.flag = flag;
            this.params = params;
        }

        @Override
        public void run() {
        }
    }


    public static void trackView(View view, boolean flag) {
        // No parameter map is passed here; the caller's flag is passed through unchanged.
        trackSpmWithParams("a48.b136.c2826.d146340", view, flag, null);
    }

    public static void trackViewSimple(View view) {
        trackSpm("a48.b136.c2826.d146341", view);
    }

    private static void trackSpm(String name, View view) {
        trackSpmWithParams(name, view, false, null);
    }

    private static void trackSpmWithParams(final String name, final View view, final boolean flag, final Map<String, String> params) {
    }
}
