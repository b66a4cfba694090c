package com.velnora.lewaimai.shop.util;

import android.view.View;

/**
 * Short messages on the screen in front, from any thread, and views from layouts.
 */
public class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String text) {
        // showToast is the same call under another name.
        UIUtils.showToastSafe(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static View inflate(int layoutId) {
        // inflateView is the same call under another name.
        return UIUtils.inflate(layoutId);
    }

    public static View inflateView(int layoutId) {
        return inflate(layoutId);
    }
}
