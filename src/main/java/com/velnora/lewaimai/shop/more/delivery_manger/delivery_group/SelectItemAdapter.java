/*
 * Shows pickable couriers or shops, each with a checkbox, and keeps each tick in the activity's
 * checkedItems at the row's position. The constructor replaces checkedItems with one false per
 * item, so a new adapter clears earlier ticks. The items must not change size while this adapter
 * is in use, since checkedItems is sized only once.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.GetElseDeliveryGroupResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The group picker's rows (couriers or shops, by name), each with a box to tick; the ticks are the
 * screen's checkedItems, one a row, none ticked at first.
 */
class SelectItemAdapter extends BaseAdapter {
    private final CreateDeliveryGroupActivity activity;
    private final List<?> items;

    SelectItemAdapter(CreateDeliveryGroupActivity activity, List<?> items) {
        this.activity = activity;
        this.items = items;
        // A new list is assigned rather than the old one cleared, so other code must read
        // activity.checkedItems again after a new adapter is built.
        activity.checkedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            activity.checkedItems.add(false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(activity, R.layout.item_select_delivery_group, null);
        Object item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_diliveryman_name)).setText(item instanceof GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo
                ? ((GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo) item).shopname
                : ((GetElseDeliveryGroupResponse.ElseDeliveryGroup.CourierInfo) item).name);
        final CheckBox box = (CheckBox) view.findViewById(R.id.tv_select_border);
        // The listener is removed before setChecked; otherwise a recycled box would write this
        // row's state into the slot of the row it showed before.
        box.setOnCheckedChangeListener(null);
        box.setChecked(activity.checkedItems.get(position));
        // The lambda captures this bind's position, so each tick lands in the row now shown.
        box.setOnCheckedChangeListener((button, checked) -> activity.checkedItems.set(position, checked));
        // A tap anywhere on the row toggles the box, which fires the listener and records the
        // tick.
        view.setOnClickListener(v -> box.toggle());
        return view;
    }
}
