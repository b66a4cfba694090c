package com.velnora.lewaimai.shop.order.search;

import android.app.Dialog;
import android.view.View;

/**
 * The start time's picker confirmed: its time becomes the search's start time.
 */
class StartTimeEnsureListener implements View.OnClickListener {
    private final OrderSearchActivity activity;
    private final Dialog dialog;

    StartTimeEnsureListener(OrderSearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start field takes getTime's text; the same picker also serves the stop time.
        activity.startTimeText.setText(activity.timePicker.getTime());
        dialog.cancel();
    }
}
