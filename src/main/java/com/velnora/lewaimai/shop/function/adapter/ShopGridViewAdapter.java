/*
 * Feeds a grid in which each cell shows the image resource and the title found at the same index
 * of two parallel lists. A cell with an empty title is left as a blank placeholder. getView reuses
 * recycled cells through a GridHolder stored as the view's tag and sets the image's visibility on
 * every call.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.StringUtils;

import java.util.ArrayList;

public class ShopGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> images;
    private ArrayList<String> titles;

    public ShopGridViewAdapter(Context context, ArrayList<Integer> images, ArrayList<String> titles) {
        this.context = context;
        this.images = images;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        // Only titles decides the cell count, so images must have at least as many entries and a
        // null titles list gives an empty grid.
        return titles!= null ? titles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        GridHolder holder = null;
        if (view == null) {
            holder = new GridHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_grid_view, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_item_shop_grid_view);
            holder.textView = (TextView) view.findViewById(R.id.tv_shop_grid_view);
            view.setTag(holder);
        } else {
            holder = (GridHolder) view.getTag();
        }
        // An empty title marks a blank cell. INVISIBLE keeps the image's space so the grid stays
        // aligned, and images is not read for that position. Example: titles ["A", ""] gives a
        // second cell with no image and empty text.
        if(!StringUtils.isEmpty(titles.get(position))){
            // Visibility is set again here because a recycled cell may have been made INVISIBLE
            // for a blank title earlier.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setBackgroundResource(images.get(position));
        }else{
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        holder.textView.setText(titles.get(position));
        return view;
    }

    class GridHolder {
        ImageView imageView;
        TextView textView;
    }

}
