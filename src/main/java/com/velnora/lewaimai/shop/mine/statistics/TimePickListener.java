package com.velnora.lewaimai.shop.mine.statistics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

/**
 * The time picker dialog's buttons on the statistics screens: ensure writes the picked time into
 * the screen's field, cancel (no field) only closes the dialog.
 */
class TimePickListener implements View.OnClickListener {
    /**
     * Closed after every click, whether or not a time was written.
     */
    private final Dialog dialog;
    private final TextView target;
    private final WheelMain picker;

    TimePickListener(Dialog dialog, TextView target, WheelMain picker) {
        this.dialog = dialog;
        this.target = target;
        this.picker = picker;
    }

    /**
     * A null target marks the cancel button: nothing is written.
     */
    @Override
    public void onClick(View v) {
        if (target != null) {
            target.setText(picker.getTime());
        }
        // cancel() also runs the dialog's cancel listener, if one is set, and then dismisses the
        // dialog.
        dialog.cancel();
    }
}
