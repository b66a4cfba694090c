package com.alipay.android.phonmobilecommon.dynamicrelease.nebula;

import com.mpaas.project.aar.convert.converter.FinalR;

public final class R {

    public static final class style {
        public static final int alipaylogintheme = FinalR.invokeRInnerClassIntWithOutException("style",
            "alipaylogintheme");
    }

    public static final class string {
        public static final int begin_download = FinalR.invokeRInnerClassIntWithOutException("string",
            "begin_download");
        public static final int cancel_confirm = FinalR.invokeRInnerClassIntWithOutException("string",
            "cancel_confirm");
        public static final int cancel_info = FinalR.invokeRInnerClassIntWithOutException("string", "cancel_info");
        public static final int download_cancel = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_cancel");
        public static final int download_failed = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_failed");
        public static final int download_failed_info = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_failed_info");
        public static final int download_retry = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_retry");
        public static final int download_skip = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_skip");
        public static final int download_subtitle = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_subtitle");
        public static final int download_title = FinalR.invokeRInnerClassIntWithOutException("string",
            "download_title");
        public static final int downloading = FinalR.invokeRInnerClassIntWithOutException("string",
            "downloading");
        public static final int exit = FinalR.invokeRInnerClassIntWithOutException("string", "exit");
        public static final int finish = FinalR.invokeRInnerClassIntWithOutException("string", "finish");
        public static final int finish_info = FinalR.invokeRInnerClassIntWithOutException("string",
            "finish_info");
        public static final int goon_download = FinalR.invokeRInnerClassIntWithOutException("string",
            "goon_download");
        public static final int install_failed = FinalR.invokeRInnerClassIntWithOutException("string",
            "install_failed");
        public static final int install_failed_info = FinalR.invokeRInnerClassIntWithOutException("string",
            "install_failed_info");
        public static final int install_retry = FinalR.invokeRInnerClassIntWithOutException("string",
            "install_retry");
        public static final int installing = FinalR.invokeRInnerClassIntWithOutException("string",
            "installing");
        public static final int installing_info = FinalR.invokeRInnerClassIntWithOutException("string",
            "installing_info");
        public static final int no_skip = FinalR.invokeRInnerClassIntWithOutException("string", "no_skip");
        public static final int plugin_already_download = FinalR.invokeRInnerClassIntWithOutException("string",
            "plugin_already_download");
        public static final int plugin_total_size = FinalR.invokeRInnerClassIntWithOutException("string",
            "plugin_total_size");
        public static final int skip_confirm = FinalR.invokeRInnerClassIntWithOutException("string",
            "skip_confirm");
        public static final int skip_info = FinalR.invokeRInnerClassIntWithOutException("string",
            "skip_info");
        public static final int title_bar = FinalR.invokeRInnerClassIntWithOutException("string",
            "title_bar");
    }

    public static final class drawable {
        public static final int download = FinalR.invokeRInnerClassIntWithOutException("drawable",
            "download");
        public static final int downloading = FinalR.invokeRInnerClassIntWithOutException("drawable",
            "downloading");
        public static final int finish = FinalR.invokeRInnerClassIntWithOutException("drawable",
            "finish");
    }

}
