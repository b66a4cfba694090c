/*
 * Closes the deletion dialog, then asks the activity to delete the group whose id it holds in
 * groupId.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.app.Dialog;
import android.view.View;

/**
 * The group's deletion confirmed: it is deleted.
 */
class ConfirmDeleteClickListener implements View.OnClickListener {
    private final CreateDeliveryGroupActivity activity;
    private final Dialog dialog;

    ConfirmDeleteClickListener(CreateDeliveryGroupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, before deleteGroup is called with the current groupId.
        dialog.dismiss();
        activity.deleteGroup(activity.groupId);
    }
}
