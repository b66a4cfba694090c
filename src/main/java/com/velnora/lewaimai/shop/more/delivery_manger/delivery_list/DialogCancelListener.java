/*
 * Cancel button of the courier delete dialog: it only dismisses the dialog, sending no request and
 * leaving the courier as it is.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.app.Dialog;
import android.view.View;

/**
 * The courier's deletion dialog closed without deleting.
 */
class DialogCancelListener implements View.OnClickListener {
    private final CreateDeliveryActivity activity;
    private final Dialog dialog;

    DialogCancelListener(CreateDeliveryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
