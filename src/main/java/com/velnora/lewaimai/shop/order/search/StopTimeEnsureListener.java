package com.velnora.lewaimai.shop.order.search;

import android.app.Dialog;
import android.view.View;

/**
 * The stop time's picker confirmed: its time becomes the search's stop time.
 */
class StopTimeEnsureListener implements View.OnClickListener {
    private final OrderSearchActivity activity;
    private final Dialog dialog;

    StopTimeEnsureListener(OrderSearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The stop field takes getTime's text; the same picker also serves the start time.
        activity.stopTimeText.setText(activity.timePicker.getTime());
        dialog.cancel();
    }
}
