/*
 * Adapts a list of walking-route steps for a list view, with one text row per step that holds its
 * instruction and distance in brackets.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.WalkStep;
import com.velnora.lewaimai.shop.util.TimeDistanceFormatter;

import java.util.List;

/**
 * The steps of a walking route, one row each: what to do and how far.
 */
public class WalkStepAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held as given, so changes to the caller's list show on the next refresh.
     */
    private final List<WalkStep> steps;

    public WalkStepAdapter(Context context, List<WalkStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row is cast to one
            // directly below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        WalkStep step = steps.get(position);
        ((TextView) convertView).setText(step.getInstruction() + "（" + TimeDistanceFormatter.formatDistance((int) step.getDistance()) + "）");
        return convertView;
    }
}
