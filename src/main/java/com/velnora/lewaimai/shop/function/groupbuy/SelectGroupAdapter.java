/*
 * Shows one row per ShopNameIDBean, holding only its name in a TextView. It keeps the caller's
 * list, so rows the caller adds or clears show up after the caller calls notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;

import java.util.ArrayList;
import java.util.Collection;

public class SelectGroupAdapter extends MyBaseAdapter {
    private Context context;
    private ArrayList<ShopNameIDBean> data;

    public SelectGroupAdapter(Collection<?> mList, Context context) {
        super(mList);
        // The cast requires the caller to pass an ArrayList of ShopNameIDBean.
        this.data = (ArrayList<ShopNameIDBean>) mList;
        this.context = context;
    }

    /**
     * Caches the row's name view so recycled rows skip findViewById.
     */
    public class MyHolder {
        public TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        View view = convertView;
        ShopNameIDBean mData = data.get(position);
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in the view's tag is reused.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_shop_name, null);
            holder = new MyHolder();
            holder.nameView = (TextView) view
                    .findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.nameView.setText(mData.name);
        return view;
    }
}
