/*
 * Renders one row per COrderData: serial number, time, group title, item thumbnails with names and
 * quantities, totals, buyer, address, order number, delivery type and an optional refund entry.
 * getView reuses the row through MyHolder and rebuilds the item strip and its filler on every
 * call. Taps on items, the filler or the strip pass the row index to OnItemInfoClick, and a tap on
 * the refund area opens CRefundActivity with the order id as "orderId".
 */
package com.velnora.lewaimai.shop.function.communitybuy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.cbuy.COrderData;
import com.velnora.lewaimai.shop.function.communitybuy.CRefundActivity;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.Collection;

public class COrderAdapter extends MyBaseAdapter {

    private ArrayList<COrderData> orders;
    private Context context;
    private OnItemInfoClick itemClickListener;

    public COrderAdapter(Collection<?> mList, Context context,OnItemInfoClick listener) {
        super(mList);
        // Callers must pass an ArrayList of COrderData, because any other collection type makes
        // this cast throw ClassCastException.
        this.orders = (ArrayList<COrderData>) mList;
        this.context = context;
        this.itemClickListener = listener;
    }

    /**
     * Caches the row's child views; it is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    public class MyHolder {
        public TextView serialNoView;
        public TextView initTimeView;
        public TextView goodsNameView;
        public LinearLayout goodsContainer;
        public TextView totalPriceView;
        public TextView totalView;
        public TextView userView;
        public TextView addressView;
        public TextView orderNoView;
        public TextView typeView;
        public LinearLayout refundLayout;
        public ImageView selfTakeIcon;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        final COrderData orderData = orders.get(i);
        MyHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_c_order, null);
            holder = new MyHolder();
            holder.serialNoView = (TextView) view.findViewById(R.id.tv_serial_no);
            holder.initTimeView = (TextView) view.findViewById(R.id.tv_init_time);
            holder.goodsNameView = (TextView) view.findViewById(R.id.tv_goods_name);
            holder.totalPriceView = (TextView) view.findViewById(R.id.tv_total_price);
            holder.totalView = (TextView) view.findViewById(R.id.tv_total);
            holder.userView = (TextView) view.findViewById(R.id.tv_user);
            holder.addressView = (TextView) view.findViewById(R.id.tv_address);
            holder.orderNoView = (TextView) view.findViewById(R.id.tv_order_no);
            holder.typeView = (TextView) view.findViewById(R.id.tv_type);
            holder.goodsContainer = view.findViewById(R.id.ll_goods);
            holder.refundLayout = view.findViewById(R.id.ll_refund);
            holder.selfTakeIcon = view.findViewById(R.id.iv_self_take);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        holder.serialNoView.setText("#" + orderData.restaurant_number);
        holder.initTimeView.setText(orderData.init_date);
        holder.goodsNameView.setText(orderData.group_title);
        // A recycled row still holds the previous order's items, so the strip is emptied before it
        // is refilled.
        holder.goodsContainer.removeAllViews();
        for (int j = 0; j < orderData.items.size(); j++) {
            View goodsView = UIUtils.inflate(R.layout.item_c_goods);
            ImageView goodsImage = (ImageView) goodsView.findViewById(R.id.iv_goods);
            TextView nameView = (TextView) goodsView.findViewById(R.id.tv_name);
            TextView moreView = (TextView) goodsView.findViewById(R.id.tv_num);
            nameView.setText(orderData.items.get(j).name);
            // The quantity is shown with a leading plus, so a num of 2 reads "+2".
            moreView.setText("+" + orderData.items.get(j).num);
            // Same image rules as in CGroupAdapter: an empty value gives the placeholder, only the
            // first ';' segment is used, and a value without "http" gets the image host prefix.
            if (!TextUtils.isEmpty(orderData.items.get(j).img)) {
                if (orderData.items.get(j).img.contains(";")) {
                    String[] split = orderData.items.get(j).img.split(";");
                    if (split.length > 0) {
                        if (split[0].contains("http")) {
                            Picasso.with(context).load(split[0]).error(R.mipmap.pic_shop_image).into(goodsImage);
                        } else {
                            Picasso.with(context).load("http://img.example" + split[0]).error(R.mipmap.pic_shop_image).into(goodsImage);
                        }
                    }
                } else {
                    if (orderData.items.get(j).img.contains("http")) {
                        Picasso.with(context).load(orderData.items.get(j).img).error(R.mipmap.pic_shop_image).into(goodsImage);
                    } else {
                        Picasso.with(context).load("http://img.example" + orderData.items.get(j).img).error(R.mipmap.pic_shop_image).into(goodsImage);
                    }
                }
            } else {
                goodsImage.setImageResource(R.mipmap.pic_shop_image);
            }
            goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }
            });
            holder.goodsContainer.addView(goodsView);
        }
        // Filler width is the screen width minus 70 per item minus 16, 45 and 45. A width of 360
        // with 2 items gives 360 - 140 - 106 = 114, which is passed through dip2px. There is no
        // check on the item count here, so an order with zero items gives 254.
        int needWidth = UIUtils.getScreenWidth() - 70*orderData.items.size() - 16 - 45 - 45;
        if (needWidth>0){
            View goodsView = UIUtils.inflate(R.layout.item_other_info);
            goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }
            });
            holder.goodsContainer.addView(goodsView);
            ViewGroup.LayoutParams layoutParams = goodsView.getLayoutParams();
            layoutParams.width = UIUtils.dip2px(needWidth);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            goodsView.setLayoutParams(layoutParams);
        }
        holder.goodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
            }
        });
        holder.totalPriceView.setText(orderData.total_price);
        holder.totalView.setText("共" + orderData.num + "件");
        holder.userView.setText(orderData.nickname + " " + orderData.phone);
        holder.addressView.setText(orderData.address);
        holder.orderNoView.setText("订单编号：" + orderData.trade_no);
        // "0" labels courier delivery and any other value self-pickup, while the icon depends on
        // the value containing "1"; a value of "2" therefore shows the self-pickup label with the
        // icon hidden.
        if (orderData.is_selftake.equals("0")){
            holder.typeView.setText("物流方式：快递配送");
        }else {
            holder.typeView.setText("物流方式：上门自提");
        }
        if (orderData.is_selftake.contains("1")){
            holder.selfTakeIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selfTakeIcon.setVisibility(View.GONE);
        }
        // It is reset to GONE first because a recycled row may still show the refund area from an
        // earlier order; it becomes visible only when is_apply_refund is "1".
        holder.refundLayout.setVisibility(View.GONE);
        if (orderData.is_apply_refund.equals("1")) {
            holder.refundLayout.setVisibility(View.VISIBLE);
        }
        // The listener is attached on every bind, even while the area is hidden; it captures this
        // row's orderData, so the id sent is always the bound order's.
        holder.refundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CRefundActivity.class);
                intent.putExtra("orderId", orderData.id);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
