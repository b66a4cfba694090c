package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the courier tapped on the map: the dialer opens with the number.
 */
class CallPhoneClickListener implements View.OnClickListener {
    /**
     * The number is fixed when the listener is made.
     */
    private final AllDeliveryLocationActivity activity;
    private final String phone;

    CallPhoneClickListener(AllDeliveryLocationActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
