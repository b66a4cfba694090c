/*
 * Adapts the activity's group list to rows showing the name, courier count and shop count. The
 * list is read directly, so the activity's changes show after a data-change notice.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.GetDeliveryGroupListReponse;

import java.util.List;

/**
 * The groups: name, how many couriers and how many shops, one row each.
 */
class DeliveryGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetDeliveryGroupListReponse.DeliveryGroupListInfo> groups;

    DeliveryGroupAdapter(Context context, List<GetDeliveryGroupListReponse.DeliveryGroupListInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not group ids, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has all three texts set again, so nothing from its previous group
        // remains.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_group_list, null);
        GetDeliveryGroupListReponse.DeliveryGroupListInfo group = groups.get(position);
        ((TextView) view.findViewById(R.id.tv_delivery_group_list_name)).setText(group.name);
        ((TextView) view.findViewById(R.id.tv_delivery_group_list_delivery_number)).setText("配送员：" + group.courier_number + "人");
        ((TextView) view.findViewById(R.id.tv_delivery_group_list_shop_number)).setText("店铺：" + group.shop_number + "家");
        return view;
    }
}
