/*
 * Binds each day's statistics row to a reused or newly inflated view, showing the day, its count
 * and the sum of the counts from the first row through this one. The sum is recomputed from the
 * list on every bind, so it follows changes to the list without any stored state.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.StatisticsResultResponse;

import java.util.List;

/**
 * Rows of the order and customer statistics: the day, its count and the running total up to it.
 */
public class StatisticsResultAdapter extends MyBaseAdapter {
    private final Context context;
    private final List<StatisticsResultResponse.StatisticsResult.StatisticsInfo> list;

    public StatisticsResultAdapter(Context context, List<StatisticsResultResponse.StatisticsResult.StatisticsInfo> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_statistics_result, null);
        // Running total: with counts "3", "5", "2", row 2 sums 3+5+2 = 10; a count that is not an
        // integer makes parseInt throw.
        int total = 0;
        for (int i = 0; i <= position; i++) {
            total += Integer.parseInt(list.get(i).num);
        }
        ((TextView) view.findViewById(R.id.tv_result_date)).setText(list.get(position).day);
        ((TextView) view.findViewById(R.id.tv_success_num)).setText(list.get(position).num);
        ((TextView) view.findViewById(R.id.tv_fail_num)).setText(String.valueOf(total));
        return view;
    }
}
