/*
 * Feeds a list widget with rows that each show a text label and a check box, one row per CheckBean
 * in the given list. getView inflates a row only when no recycled view is passed in, keeps the two
 * child views in an ItemHolder stored as the view's tag, and then copies the bean's text and
 * checked flag onto the row.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.CheckBean;

import java.util.List;

public class CheckSelectAdapter extends BaseAdapter {

    private Context context;
    private List<CheckBean> items;

    public CheckSelectAdapter(Context context, List<CheckBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget never asks getItem or getView for a
        // position.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ItemHolder holder = null;
        if (view == null) {
            holder = new ItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_check_box_select, null);
            holder.textView = (TextView) view.findViewById(R.id.tv_check_box_text);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_select_border);
            view.setTag(holder);
        } else {
            // A recycled row already carries the ItemHolder attached when it was inflated, so the
            // findViewById lookups are not repeated.
            holder = (ItemHolder) view.getTag();
        }
        holder.textView.setText(items.get(position).getText());
        // Both branches set the state because a recycled check box still shows the checked state
        // of the bean it displayed before.
        if (items.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return view;
    }

    class ItemHolder {
        TextView textView;
        CheckBox checkBox;
    }

}
