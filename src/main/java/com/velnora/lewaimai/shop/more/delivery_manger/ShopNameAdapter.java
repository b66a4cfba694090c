/*
 * Adapts the activity's shop list to rows that show each shop's name. Each row's tag is a
 * ShopViewHolder holding the row's current position, and it is reused with the view when recycled,
 * so a handler reading the tag gets the shop's index. The list is read live, so changes to it show
 * after a data-change notice.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.GetShopNameList;

import java.util.List;

/**
 * The shops a new courier may serve, by name, one row each (the row the screen's pick reads).
 */
class ShopNameAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetShopNameList.Data.ShopNameInfo> shops;

    ShopNameAdapter(Context context, List<GetShopNameList.Data.ShopNameInfo> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_check_stand_list, null);
        ShopViewHolder holder = view.getTag() instanceof ShopViewHolder ? (ShopViewHolder) view.getTag() : new ShopViewHolder();
        // The position is set on every bind, because a recycled view still carries the position of
        // the row it showed before.
        holder.position = position;
        view.setTag(holder);
        ((TextView) view.findViewById(R.id.tv_check_stand_list_customer_ID)).setText(shops.get(position).shop_name);
        return view;
    }
}
