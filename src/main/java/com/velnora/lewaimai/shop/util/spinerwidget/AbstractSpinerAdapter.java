/*
 * Keeps its own copy of the items and the selected index; refreshData replaces both and asks the
 * list to redraw. getView turns each item into text with String.valueOf and colours the selected
 * row green and the others dark grey. The class has no abstract methods, so an empty anonymous
 * subclass is enough to use it.
 */
package com.velnora.lewaimai.shop.util.spinerwidget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a spinner popup: one line of text per item, the selected one highlighted.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * A copy, so later changes to the caller's list show only after the next refreshData.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Not checked against the items: an index outside the rows, such as -1, highlights none.
     */
    private int selectedIndex;

    public AbstractSpinerAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<T> data, int selectedIndex) {
        items.clear();
        // Null data leaves the adapter with no rows.
        if (data != null) {
            items.addAll(data);
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView, and padding and size are set again on
        // every call.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A null item shows as the text "null".
        text.setText(String.valueOf(getItem(position)));
        // The colour is set in both cases because a recycled row keeps the colour of the row it
        // showed before.
        text.setTextColor(position == selectedIndex ? 0xff4caf50 : 0xff333333);
        return text;
    }

    /**
     * Gets the tapped row's position, an index into the list last passed to refreshData.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }
}
