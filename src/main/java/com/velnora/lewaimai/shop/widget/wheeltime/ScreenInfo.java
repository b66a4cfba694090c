package com.velnora.lewaimai.shop.widget.wheeltime;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, which the time pickers size their wheels from.
 */
public class ScreenInfo {
    private final DisplayMetrics metrics;

    public ScreenInfo(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Height in pixels.
     */
    public int getHeight() {
        return metrics.heightPixels;
    }

    /** The screen height, the size the pickers scale from. */
    public int getScreenSize() {
        // This and getSize both return the height, never the width.
        return getHeight();
    }

    public int getSize() {
        return getHeight();
    }
}
