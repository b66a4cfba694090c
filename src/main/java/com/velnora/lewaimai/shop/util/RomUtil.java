package com.velnora.lewaimai.shop.util;

import android.os.Build;

/**
 * Tells the phone's maker, for the push channel (a Xiaomi phone gets Xiaomi push).
 */
public class RomUtil {
    private RomUtil() {
    }

    public static boolean isXiaoMi() {
        // Putting the constant first makes a null MANUFACTURER give false, and any case such as
        // "Xiaomi" matches.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
