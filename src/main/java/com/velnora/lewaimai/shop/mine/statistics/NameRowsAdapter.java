package com.velnora.lewaimai.shop.mine.statistics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetShopNameList;

import java.util.List;

/**
 * The rows of the statistics forms' select dialogs (shops by name, or plain words): each row's tag
 * is the form's holder, which keeps the row's position, and the row picked is marked.
 */
abstract class NameRowsAdapter extends MyBaseAdapter {
    /**
     * Used only to inflate new rows.
     */
    private final Context context;
    private final List<?> items;

    /**
     * The same list is handed to the base adapter and kept for getView, so both see the same rows.
     */
    NameRowsAdapter(Context context, List<?> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /** The position the form has picked, -1 for none. */
    abstract int selected();

    /** The form's holder for the row at position. */
    abstract Object holder(int position);

    /**
     * A recycled view gets this position's holder as its tag on every bind, so the tag never
     * points at an old row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_select_diliveryman, null);
        view.setTag(holder(position));
        Object item = items.get(position);
        // A shop shows its shop_name; any other item shows String.valueOf, so a null item reads
        // "null".
        String name = item instanceof GetShopNameList.Data.ShopNameInfo ? ((GetShopNameList.Data.ShopNameInfo) item).shop_name : String.valueOf(item);
        ((TextView) view.findViewById(R.id.tv_diliveryman_name)).setText(name);
        // Only the row equal to selected() gets the selected mark; -1 matches no row.
        view.findViewById(R.id.tv_select_border).setBackgroundResource(position == selected() ? R.mipmap.selected : R.mipmap.select);
        return view;
    }
}
