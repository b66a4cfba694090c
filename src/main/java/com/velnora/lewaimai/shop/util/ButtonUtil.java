package com.velnora.lewaimai.shop.util;

/**
 * Guards a button against a second tap: a tap within a second of the last counted one is a repeat.
 */
public class ButtonUtil {
    /**
     * Static, so a counted tap on any button blocks taps on every other button for a second.
     */
    public static long lastClickTime;

    private ButtonUtil() {
    }

    /**
     * True when this tap comes less than a second after the last counted tap; otherwise this tap is
     * counted.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Repeats leave lastClickTime as it is, so steady tapping still gets one tap through each
        // second.
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
