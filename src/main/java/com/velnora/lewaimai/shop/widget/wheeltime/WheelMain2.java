package com.velnora.lewaimai.shop.widget.wheeltime;

import android.view.View;

/**
 * The date-only picker of R.layout.timepicker2 (year, month, day). Its wheels always wrap around,
 * so the cyclic flag the screens pass changes nothing.
 */
public class WheelMain2 extends WheelMain {
    public WheelMain2(View view, boolean cyclic) {
        // hasSelectTime is false, so getTime never appends a time, even after initDateTimePicker.
        super(view, false);
    }
}
