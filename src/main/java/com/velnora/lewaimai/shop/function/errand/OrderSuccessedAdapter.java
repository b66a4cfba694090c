/*
 * Builds each finished-order row with OrderToRobbedAdapter's view, then shows the completion-time
 * row and fills it from the same order list.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderInfoResponse;

import java.util.ArrayList;

/**
 * The finished errand orders' rows: the rows of OrderToRobbedAdapter with the completion time
 * shown.
 */
public class OrderSuccessedAdapter extends OrderToRobbedAdapter {
    private final ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> orders;

    public OrderSuccessedAdapter(ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> mList, Context context) {
        super(mList, context);
        // Keeps the same list the parent draws, so position picks the same order in both.
        orders = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Set visible on every call, since the view comes from the parent and may be a reused row.
        view.findViewById(R.id.ll_complete_time).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_complete_time)).setText(orders.get(position).complete_time);
        return view;
    }
}
