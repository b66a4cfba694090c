/*
 * Dismisses the call dialog it was built with when clicked; nothing else happens, so no call is
 * placed.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.app.Dialog;
import android.view.View;

/**
 * The call dialog closed without calling.
 */
class CancelDialogClickListener implements View.OnClickListener {
    private final AllDeliveryLocationActivity activity;
    private final Dialog dialog;

    CancelDialogClickListener(AllDeliveryLocationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss, not cancel, so any cancel listener on the dialog does not run.
        dialog.dismiss();
    }
}
