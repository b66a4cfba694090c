package com.velnora.lewaimai.shop.widget.wheeltime;

import android.content.Context;

/**
 * The look of a {@link WheelTimePicker}, taken from the screen: built once and handed to the
 * picker.
 */
public class WheelTimeBuilder extends ScreenInfo {

    public WheelTimeBuilder(Context context) {
        super(context);
    }

    /**
     * The screen height in pixels, which WheelTimePicker compares with its own fields.
     */
    public int getScreenHeight() {
        return getHeight();
    }

    /**
     * Returns the same object.
     */
    public WheelTimeBuilder build() {
        return this;
    }
}
