/*
 * Cancel button of the start time picker: it cancels the dialog and leaves the start time text
 * unchanged.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.app.Dialog;
import android.view.View;

/**
 * The start time's picker closed without a choice.
 */
class StartTimeCancelListener implements View.OnClickListener {
    private final EatInOrderSearchActivity activity;
    private final Dialog dialog;

    StartTimeCancelListener(EatInOrderSearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() rather than dismiss() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
