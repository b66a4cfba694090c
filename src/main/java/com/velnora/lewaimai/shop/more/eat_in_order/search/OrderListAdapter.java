/*
 * Binds eat-in orders to rows of item_eat_in_order_list, splitting each order's init_date into a
 * date part and an hour-and-minute part and showing the table name, order number and status text.
 * The list is the caller's own, so the owner changes it and calls notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.EatInOrderInfoResponse;

import java.util.List;

/**
 * The eat-in orders found: time, table, order number and state, one row each.
 */
class OrderListAdapter extends BaseAdapter {
    private final Context context;
    private final List<EatInOrderInfoResponse.EatInOrderInfo> orders;

    OrderListAdapter(Context context, List<EatInOrderInfoResponse.EatInOrderInfo> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every field is set again below, so a recycled row shows nothing of its earlier order.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_eat_in_order_list, null);
        EatInOrderInfoResponse.EatInOrderInfo order = orders.get(position);
        // For a value shaped like "YYYY-MM-DD hh:mm:ss", characters 0 to 10 give the date and 11
        // to 16 give hh:mm. A null value becomes empty, a value under 10 characters shows as it
        // is, and one of 10 to 15 characters gets a date but no time.
        String date = order.init_date == null ? "" : order.init_date;
        ((TextView) view.findViewById(R.id.tv_date)).setText(date.length() >= 10 ? date.substring(0, 10) : date);
        ((TextView) view.findViewById(R.id.tv_order_hour)).setText(date.length() >= 16 ? date.substring(11, 16) : "");
        ((TextView) view.findViewById(R.id.tv_desk_name)).setText(order.table_name);
        ((TextView) view.findViewById(R.id.tv_order_id)).setText(order.order_num);
        ((TextView) view.findViewById(R.id.tv_order_type)).setText(order.order_status);
        return view;
    }
}
