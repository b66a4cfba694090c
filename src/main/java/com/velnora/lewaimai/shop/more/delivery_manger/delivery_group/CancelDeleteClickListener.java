/*
 * Dismisses the group deletion dialog on click; the group stays and no request is sent.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.app.Dialog;
import android.view.View;

/**
 * The group's deletion dialog closed without deleting.
 */
class CancelDeleteClickListener implements View.OnClickListener {
    private final CreateDeliveryGroupActivity activity;
    private final Dialog dialog;

    CancelDeleteClickListener(CreateDeliveryGroupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss, not cancel, so any cancel listener on the dialog stays silent.
        dialog.dismiss();
    }
}
