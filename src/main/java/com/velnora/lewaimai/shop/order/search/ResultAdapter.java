/*
 * Binds takeout search results to rows of item_order_list, splitting each order_date into a date
 * part and an hour-and-minute part and showing the order number, customer name and phone. The list
 * is the caller's own, so the owner changes it and calls notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.order.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.OrderSearchResponse;

import java.util.List;

/**
 * The takeout orders found: date, time, number, customer and phone, one row each.
 */
class ResultAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrderSearchResponse.orderSearchInfo> orders;

    ResultAdapter(Context context, List<OrderSearchResponse.orderSearchInfo> orders) {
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
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_order_list, null);
        OrderSearchResponse.orderSearchInfo order = orders.get(position);
        // For a value shaped like "YYYY-MM-DD hh:mm:ss", characters 0 to 10 give the date and 11
        // to 16 give hh:mm. A null value becomes empty, a value under 10 characters shows as it
        // is, and one of 10 to 15 characters gets a date but no time.
        String date = order.order_date == null ? "" : order.order_date;
        ((TextView) view.findViewById(R.id.tv_date)).setText(date.length() >= 10 ? date.substring(0, 10) : date);
        ((TextView) view.findViewById(R.id.tv_order_hour)).setText(date.length() >= 16 ? date.substring(11, 16) : "");
        ((TextView) view.findViewById(R.id.tv_restaurant_number)).setText(order.order_num);
        ((TextView) view.findViewById(R.id.tv_client_name)).setText(order.customer_name);
        ((TextView) view.findViewById(R.id.tv_client_phone)).setText(order.customer_phone);
        return view;
    }
}
