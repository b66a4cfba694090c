/*
 * Turns a tap on the group list into opening CreateDeliveryGroupActivity to edit that group. The
 * group's id, name, shop and courier names and id strings travel as extras, and the shared
 * preference "isCreateDeliveryGroup" is set to false first.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetDeliveryGroupListReponse;

/**
 * A group tapped: its form opens to change it, with its name, couriers and shops (row 0 is the
 * list's header).
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    private final DeliveryGroupListActivity activity;

    GroupItemClickListener(DeliveryGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so the group index is position minus 1; positions past the
        // list size, such as a footer, are ignored.
        if (position < 1 || position > activity.groupList.size()) {
            return;
        }
        GetDeliveryGroupListReponse.DeliveryGroupListInfo group = activity.groupList.get(position - 1);
        // commit writes before returning, so the flag is stored before the form is started.
        BaseApplication.getPreferences().edit().putBoolean("isCreateDeliveryGroup", false).commit();
        Intent intent = new Intent(activity, CreateDeliveryGroupActivity.class);
        intent.putExtra("id", group.id);
        intent.putExtra("name", group.name);
        intent.putExtra("shop_name", group.shop_name);
        intent.putExtra("courier_name", group.courier_name);
        intent.putExtra("shop_ids", group.shop_ids);
        intent.putExtra("courier_ids", group.courier_ids);
        activity.startActivity(intent);
    }
}
