/*
 * Feeds the eat-in search's choice dialog from a list of any element type, using
 * item_select_diliveryman rows. Shop entries show their shop_name, anything else shows its
 * String.valueOf text, and every row gets the same select image. Each row's tag holds an
 * OptionViewHolder carrying the row's current position.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.GetShopNameList;

import java.util.List;

/**
 * The choices of the eat-in search's dialog: shops (by name) or texts, one row each, none marked.
 */
class OptionAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Left untyped so one adapter serves both shop objects and plain text choices.
     */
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
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_select_diliveryman, null);
        // A recycled row keeps its holder and a new row gets one; the position is set again on
        // every bind so the tag always gives the row's present index.
        OptionViewHolder holder = view.getTag() instanceof OptionViewHolder ? (OptionViewHolder) view.getTag() : new OptionViewHolder();
        holder.position = position;
        view.setTag(holder);
        // For example, a ShopNameInfo shows its shop_name, while a String option shows as itself.
        Object option = options.get(position);
        ((TextView) view.findViewById(R.id.tv_diliveryman_name)).setText(option instanceof GetShopNameList.Data.ShopNameInfo
                ? ((GetShopNameList.Data.ShopNameInfo) option).shop_name : String.valueOf(option));
        ((ImageView) view.findViewById(R.id.tv_select_border)).setBackgroundResource(R.mipmap.select);
        return view;
    }
}
