/*
 * Shows the shop form dialog's choices, one row per option. A ShopClassifyInfo shows its name, and
 * any other option shows its String.valueOf text, so a null option shows "null". The caller's list
 * is used as given.
 */
package com.velnora.lewaimai.shop.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.ShopClassifyResponse.ShopClassifyInfo;

import java.util.List;

/**
 * The choices of the shop form's dialog: shop categories (by name) or trades, one row each, none
 * marked until tapped.
 */
class OptionAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> options;

    OptionAdapter(Context context, List<?> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated from item_select_diliveryman
        // only when none is handed in.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_select_diliveryman, null);
        // The holder kept in the row's tag is reused, and a fresh one is made only for a newly
        // inflated row; its position is updated on every bind.
        ItemViewHolder holder = view.getTag() instanceof ItemViewHolder ? (ItemViewHolder) view.getTag() : new ItemViewHolder();
        holder.position = position;
        view.setTag(holder);
        Object option = options.get(position);
        ((TextView) view.findViewById(R.id.tv_diliveryman_name)).setText(option instanceof ShopClassifyInfo
                ? ((ShopClassifyInfo) option).name : String.valueOf(option));
        ((ImageView) view.findViewById(R.id.tv_select_border)).setBackgroundResource(R.mipmap.select);
        return view;
    }
}
