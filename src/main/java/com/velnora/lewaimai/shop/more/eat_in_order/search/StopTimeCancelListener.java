/*
 * Cancel button of the stop time picker: it cancels the dialog and leaves the stop time text
 * unchanged.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.app.Dialog;
import android.view.View;

/**
 * The stop time's picker closed without a choice.
 */
class StopTimeCancelListener implements View.OnClickListener {
    private final EatInOrderSearchActivity activity;
    private final Dialog dialog;

    StopTimeCancelListener(EatInOrderSearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() rather than dismiss() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
