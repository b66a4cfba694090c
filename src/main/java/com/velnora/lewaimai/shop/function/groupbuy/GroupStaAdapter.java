/*
 * Builds list rows for group-buy statistics, with the row layout and the GroupBuySta fields shown
 * chosen by the type fixed at construction. Types 1, 2, 5 and 6 use a three-column layout, type 3
 * a two-column one and type 4 a five-column one. Each type caches its TextViews in a holder stored
 * as the row's tag, so recycled rows skip findViewById. Types 5 and 6 turn the third column into a
 * link that opens a per-day or per-order detail screen.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupBuySta;

import java.util.ArrayList;
import java.util.Collection;

public class GroupStaAdapter extends MyBaseAdapter {

    /**
     * The same collection handed to the superclass, cast here so that items come back as
     * GroupBuySta.
     */
    private ArrayList<GroupBuySta> list;
    private Context context;
    /**
     * Fixed for the adapter's life, so every recycled convertView carries the holder class this
     * type created, and the tag casts below match.
     */
    private int type = 1;
    /**
     * Forwarded only by type 5 rows, to the per-day screen.
     */
    private String shopId = "";

    public GroupStaAdapter(Collection<?> mList, Context context, int type,String shop_id) {
        super(mList);
        // The caller must pass an ArrayList; any other Collection throws ClassCastException here,
        // while wrong element types would fail only at get().
        list = (ArrayList<GroupBuySta>) mList;
        this.context = context;
        this.type = type;
        this.shopId = shop_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupBuySta item = list.get(position);
        // A type outside 1 to 6 matches no case, and convertView is returned as it was passed in.
        switch (type) {
            case 1:
                MyHolder1 holder1;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_3, null);
                    holder1 = new MyHolder1();
                    holder1.dayText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder1.countText = (TextView) convertView.findViewById(R.id.tv_2);
                    holder1.feeText = (TextView) convertView.findViewById(R.id.tv_3);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (MyHolder1) convertView.getTag();
                }
                holder1.dayText.setText(item.day);
                holder1.countText.setText(item.success_order_num);
                holder1.feeText.setText(item.total_fee);
                break;
            // Reuses holder1, which is declared in case 1 because all switch cases share one
            // scope; this case differs from type 1 only in showing order_num instead of
            // success_order_num.
            case 2:
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_3, null);
                    holder1 = new MyHolder1();
                    holder1.dayText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder1.countText = (TextView) convertView.findViewById(R.id.tv_2);
                    holder1.feeText = (TextView) convertView.findViewById(R.id.tv_3);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (MyHolder1) convertView.getTag();
                }
                holder1.dayText.setText(item.day);
                holder1.countText.setText(item.order_num);
                holder1.feeText.setText(item.total_fee);
                break;
            case 3:
                MyHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_2, null);
                    holder = new MyHolder();
                    holder.dayText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder.feeText = (TextView) convertView.findViewById(R.id.tv_2);
                    convertView.setTag(holder);
                } else {
                    holder = (MyHolder) convertView.getTag();
                }
                // Two columns only: day and total_fee.
                holder.dayText.setText(item.day);
                holder.feeText.setText(item.total_fee);
                break;
            case 4:
                MyHolder2 holder2;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_5, null);
                    holder2 = new MyHolder2();
                    holder2.sortText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder2.nameText = (TextView) convertView.findViewById(R.id.tv_2);
                    holder2.priceText = (TextView) convertView.findViewById(R.id.tv_3);
                    holder2.foodNumText = (TextView) convertView.findViewById(R.id.tv_4);
                    holder2.unitText = (TextView) convertView.findViewById(R.id.tv_5);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (MyHolder2) convertView.getTag();
                }
                holder2.sortText.setText(item.sort);
                holder2.nameText.setText(item.name);
                holder2.priceText.setText(item.price);
                holder2.foodNumText.setText(item.food_num);
                holder2.unitText.setText(item.unit);
                // The unit column is hidden on every row even though its text is set.
                holder2.unitText.setVisibility(View.GONE);
                break;
            case 5:
                MyHolder1 holder5;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_3, null);
                    holder5 = new MyHolder1();
                    holder5.dayText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder5.countText = (TextView) convertView.findViewById(R.id.tv_2);
                    holder5.feeText = (TextView) convertView.findViewById(R.id.tv_3);
                    convertView.setTag(holder5);
                } else {
                    holder5 = (MyHolder1) convertView.getTag();
                }
                holder5.dayText.setText(item.day);
                holder5.countText.setText(item.shop_pre_income);
                // In place of a fee, the third column shows a fixed link label in a fully opaque
                // colour (alpha FF).
                holder5.feeText.setText("订单详情");
                holder5.feeText.setTextColor(0xFF4CAF50);
                // The listener is set on every bind and replaces the one from the row's previous
                // item, so a recycled row opens the item it now shows.
                holder5.feeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts from the adapter's context; without FLAG_ACTIVITY_NEW_TASK this
                        // works only when that context is an Activity.
                        Intent intent = new Intent(context, GroupStaByDayActivity.class);
                        intent.putExtra("day", item.day);
                        intent.putExtra("shop_id",shopId);
                        context.startActivity(intent);
                    }
                });
                break;
            case 6:
                MyHolder1 holder6;
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_text_3, null);
                    holder6 = new MyHolder1();
                    holder6.dayText = (TextView) convertView.findViewById(R.id.tv_1);
                    holder6.countText = (TextView) convertView.findViewById(R.id.tv_2);
                    holder6.feeText = (TextView) convertView.findViewById(R.id.tv_3);
                    convertView.setTag(holder6);
                } else {
                    holder6 = (MyHolder1) convertView.getTag();
                }
                // Type 6 lists single orders: trade_no goes in the first column and
                // tuangou_item_id is sent as order_id.
                holder6.dayText.setText(item.trade_no);
                holder6.countText.setText(item.shop_pre_income);
                holder6.feeText.setText("订单详情");
                holder6.feeText.setTextColor(0xFF4CAF50);
                holder6.feeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GroupStaDetailActivity.class);
                        intent.putExtra("order_id", item.tuangou_item_id);
                        context.startActivity(intent);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Holder for the three-column layout, shared by types 1, 2, 5 and 6.
     */
    public class MyHolder1 {
        public TextView dayText;
        public TextView countText;
        public TextView feeText;
    }

    /**
     * Holder for the five-column product row of type 4.
     */
    public class MyHolder2 {
        public TextView sortText;
        public TextView nameText;
        public TextView priceText;
        public TextView foodNumText;
        public TextView unitText;
    }

    /**
     * Holder for the two-column row of type 3.
     */
    public class MyHolder {
        public TextView dayText;
        public TextView feeText;
    }
}
