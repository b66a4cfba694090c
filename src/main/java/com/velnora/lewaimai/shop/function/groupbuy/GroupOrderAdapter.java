/*
 * Adapts a list of group-buy orders to list rows, reusing each row's views through a holder kept
 * in the view's tag. Each row shows the name, sold count, sale and original prices and an image
 * loaded with Picasso. A third count is chosen by the listType given at construction.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupBuyOrder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 团购订单商品列表
 */
public class GroupOrderAdapter extends MyBaseAdapter {
    /**
     * Holds the same list passed to the base adapter, cast, so the caller must pass an ArrayList
     * of GroupBuyOrder or construction throws ClassCastException.
     */
    private ArrayList<GroupBuyOrder> orders;
    private Context context;
    /**
     * 1 shows the waiting-for-redemption count, 2 the redeemed count and 3 the refunded count; any
     * other value sets neither descText nor numText.
     */
    private int listType = 1;

    public GroupOrderAdapter(Collection<?> mList, Context context, int listType) {
        super(mList);
        orders = (ArrayList<GroupBuyOrder>) mList;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupBuyOrder order = orders.get(position);
        MyHolder holder = null;

        // A new row is inflated only when there is no view to reuse; otherwise its holder comes
        // back from the tag, saving the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_buy_order, null);
            holder = new MyHolder();
            holder.goodsImage = ((ImageView) convertView.findViewById(R.id.iv_goods));
            holder.nameText = ((TextView) convertView.findViewById(R.id.tv_name));
            holder.countText = ((TextView) convertView.findViewById(R.id.tv_count));
            holder.oldPriceText = ((TextView) convertView.findViewById(R.id.tv_old_price));
            holder.priceText = ((TextView) convertView.findViewById(R.id.tv_price));
            holder.descText = ((TextView) convertView.findViewById(R.id.tv_des));
            holder.numText = ((TextView) convertView.findViewById(R.id.tv_num));

            convertView.setTag(holder);

        } else {
            holder = (MyHolder) convertView.getTag();
        }

        holder.nameText.setText(order.name);
        holder.countText.setText("累计已售  " + order.sold_num);
        holder.priceText.setText("销售价格  " + order.price + "元");
        holder.oldPriceText.setText("商品原价  " + order.origin_price + "元");

        // An empty or null path gets the placeholder, and the same placeholder is Picasso's error
        // image when loading fails.
        if (TextUtils.isEmpty(order.imgs)) {
            holder.goodsImage.setImageResource(R.mipmap.pic_shop_image);
        } else {
            // A value starting with "http" is loaded as it is; any other value is treated as a
            // path on the fixed image host, so "/a.jpg" loads that host followed by "/a.jpg".
            if (order.imgs.startsWith("http")) {
                Picasso.with(context).load(order.imgs).error(R.mipmap.pic_shop_image).into(holder.goodsImage);
            } else {
                Picasso.with(context).load("http://img.shop.example" + order.imgs).error(R.mipmap.pic_shop_image).into(holder.goodsImage);
            }
        }

        switch (listType) {
            case 1:
                holder.descText.setText("待核销数量：");
                holder.numText.setText(order.wait_check_num);
                break;
            case 2:
                holder.descText.setText("累计核销数量：");
                holder.numText.setText(order.check_num);
                break;
            case 3:
                holder.descText.setText("已退款数量：");
                holder.numText.setText(order.refund_num);
                break;
        }

        return convertView;
    }

    public class MyHolder {
        public ImageView goodsImage;
        public TextView nameText;
        public TextView countText;
        public TextView priceText;
        public TextView oldPriceText;
        public TextView descText;
        public TextView numText;
    }

}
