package com.velnora.lewaimai.shop.more.delivery_manger;

import android.app.Dialog;
import android.view.View;

/**
 * The hand-over confirmed: the order goes to the courier picked, as a first hand-over or from its
 * courier to this one.
 */
class ConfirmDistributeClickListener implements View.OnClickListener {
    private final AllDeliveryLocationActivity activity;
    private final Dialog dialog;

    ConfirmDistributeClickListener(AllDeliveryLocationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog closes before the request is sent.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // isDestribute chooses the path: true for a first hand-over, false to move the order from
        // its courier to this one.
        if (activity.isDestribute) {
            activity.requestOrderDistribute();
        } else {
            activity.reassignCourier();
        }
    }
}
