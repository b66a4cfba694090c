/*
 * Backs a list of accounts and marks a single row as picked. selected holds that row's index.
 * setSelected and setSelectedPosition both store the index and call notifyDataSetChanged, so every
 * visible row is redrawn. getView reuses a recycled row or inflates item_select_shop, then sets
 * the name and the mark image.
 */
package com.velnora.lewaimai.shop.function.statistics.scancashier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.statistics.StatisticsScanResponse;

import java.util.List;

/**
 * The 账号 dialog's rows on the cashier statistics screens: the name, and a mark on the row picked.
 */
public class AccountListAdapter extends MyBaseAdapter {
    private final Context context;
    private final List<StatisticsScanResponse.StatisticsScanAccount> list;
    /**
     * -1 matches no position, so no row is marked until a selection is set.
     */
    private int selected = -1;

    public AccountListAdapter(Context context, List<StatisticsScanResponse.StatisticsScanAccount> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_select_shop, null);
        ((TextView) view.findViewById(R.id.tv_shop_name)).setText(list.get(position).name);
        // Both branches set the image, which matters because recycled rows would otherwise keep a
        // mark from another position.
        view.findViewById(R.id.iv_select_state).setBackgroundResource(position == selected ? R.mipmap.selected : R.mipmap.select);
        return view;
    }
}
