/*
 * Binds a list of couriers to rows of item_delivery_list, filling the name, phone and shop texts
 * and loading each head picture with Picasso from the image base URL plus the stored path. The
 * adapter holds the caller's own list object, so the owner changes that list and then calls
 * notifyDataSetChanged to redraw.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.http.GetDeliveryListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;

import java.util.List;

/**
 * The couriers: picture, name, phone and the shops each serves, one row each.
 */
public class DeliveryListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list itself; it is never copied, so changes made by the owner show on the next
     * redraw.
     */
    private final List<GetDeliveryListResponse.DeliveryLsitInfo> couriers;

    public DeliveryListAdapter(Context context, List<GetDeliveryListResponse.DeliveryLsitInfo> couriers) {
        this.context = context;
        this.couriers = couriers;
    }

    @Override
    public int getCount() {
        return couriers.size();
    }

    @Override
    public Object getItem(int position) {
        return couriers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every field is set again below so nothing from an
        // earlier courier stays visible.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_delivery_list, null);
        GetDeliveryListResponse.DeliveryLsitInfo courier = couriers.get(position);
        ((TextView) view.findViewById(R.id.tv_delivery_list_name)).setText(courier.name);
        ((TextView) view.findViewById(R.id.tv_delivery_list_phone)).setText(courier.phone);
        ((TextView) view.findViewById(R.id.tv_delivery_list_shop_name)).setText(courier.shop_name);
        ImageView img = (ImageView) view.findViewById(R.id.iv_delivery_list_img);
        // A courier with a null or empty picture path gets no load at all.
        if (!TextUtils.isEmpty(courier.head_picture)) {
            Picasso.with(context).load(HttpUrl.imgBaseUrl + courier.head_picture)
                    .into(img);
        } else {
            // Cancelling first stops an earlier load for this recycled row from landing after the
            // picture is cleared.
            Picasso.with(context).cancelRequest(img);
            img.setImageDrawable(null);
        }
        return view;
    }
}
