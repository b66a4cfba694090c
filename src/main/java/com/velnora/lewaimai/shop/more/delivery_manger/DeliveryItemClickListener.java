/*
 * Maps a tapped row to a courier and opens CreateDeliveryActivity with that courier's id in the
 * extra "id".
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A courier tapped: the courier form opens with its id (row 0 is the list's header).
 */
class DeliveryItemClickListener implements AdapterView.OnItemClickListener {
    private final DeliveryListActivity activity;

    DeliveryItemClickListener(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 3 couriers, positions 1 to 3 map to indexes 0 to 2, so position 2 opens index 1;
        // positions 0 and 4 or more are ignored.
        if (position < 1 || position > activity.deliveryList.size()) {
            return;
        }
        Intent intent = new Intent(activity, CreateDeliveryActivity.class);
        intent.putExtra("id", activity.deliveryList.get(position - 1).id);
        activity.startActivity(intent);
    }
}
