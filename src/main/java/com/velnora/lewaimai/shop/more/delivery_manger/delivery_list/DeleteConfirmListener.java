/*
 * Handles the confirm button of the courier delete dialog, closing the dialog before asking the
 * activity to delete the courier.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.app.Dialog;
import android.view.View;

/**
 * The courier's deletion confirmed: it is deleted (answered as request 6).
 */
class DeleteConfirmListener implements View.OnClickListener {
    private final CreateDeliveryActivity activity;
    private final Dialog dialog;

    DeleteConfirmListener(CreateDeliveryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The id is read from the activity at click time, so it must be set before this dialog can
        // be confirmed.
        activity.deleteDelivery(activity.deliveryId, 6);
    }
}
