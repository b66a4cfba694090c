/*
 * Closes the start time's picker dialog on a tap and leaves the start time text as it was.
 */
package com.velnora.lewaimai.shop.order.search;

import android.app.Dialog;
import android.view.View;

/**
 * The start time's picker closed without a choice.
 */
class StartTimeCancelListener implements View.OnClickListener {
    private final OrderSearchActivity activity;
    private final Dialog dialog;

    StartTimeCancelListener(OrderSearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
