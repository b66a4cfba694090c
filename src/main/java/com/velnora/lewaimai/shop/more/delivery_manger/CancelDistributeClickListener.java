/*
 * Dismisses its hand-over dialog on click, leaving the order and the courier picked as they were.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.app.Dialog;
import android.view.View;

/**
 * The hand-over dialog closed without handing the order over.
 */
class CancelDistributeClickListener implements View.OnClickListener {
    private final AllDeliveryLocationActivity activity;
    private final Dialog dialog;

    CancelDistributeClickListener(AllDeliveryLocationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss rather than cancel, so any cancel listener set on the dialog is not run.
        dialog.dismiss();
    }
}
