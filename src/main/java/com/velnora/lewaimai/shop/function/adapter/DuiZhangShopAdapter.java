/*
 * Feeds a list widget with one text row per ShopListInfoBean.ShopInfo, showing the shop's
 * shop_name. getView inflates item_duizhang_shop only when no recycled view is passed in, caches
 * the TextView in a ShopHolder stored as the view's tag, and then writes the name for the
 * requested position.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;

import java.util.List;

public class DuiZhangShopAdapter extends BaseAdapter {
    private Context context;
    private List<ShopListInfoBean.ShopInfo> shops;
    public DuiZhangShopAdapter(Context context, List<ShopListInfoBean.ShopInfo> shops) {
        this.context = context;
        this.shops = shops;
    }
    @Override
    public int getCount() {
        // A null shop list yields zero rows, so getItem and getView are never called for it.
        return shops != null? shops.size():0;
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
    public View getView(final int position, View view, ViewGroup arg2) {
        ShopHolder holder = null;
        if (view == null) {
            holder = new ShopHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_duizhang_shop, null);
            holder.textView = (TextView) view.findViewById(R.id.tv_shop_name);
            view.setTag(holder);
        } else {
            // The recycled view's tag is the ShopHolder set when it was inflated, so the TextView
            // lookup is not repeated.
            holder = (ShopHolder) view.getTag();
        }
        // Every call overwrites the text, so a reused row never keeps the name of a previous shop.
        holder.textView.setText(shops.get(position).shop_name);
        return view;
    }

    class ShopHolder {
        TextView textView;
    }
}
