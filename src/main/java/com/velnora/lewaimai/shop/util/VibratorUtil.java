/*
 * Static helpers that get the system Vibrator from the given context and either vibrate once for a
 * set time or follow an on/off timing pattern.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /**
     * 震动milliseconds毫秒
     * @param milliseconds
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 根据pattern进行震动
     * @param pattern
     * @param isRepeat
     */
    public static void vibrate(final Context context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of 1 loops the pattern from its second entry onward, while -1 plays it
        // once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
