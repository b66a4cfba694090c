/*
 * Renders one row per CGroupInfo, with a title, price, start and end dates and a horizontal strip
 * of thumbnails. getView reuses the row and its MyHolder, rebuilds the thumbnail strip on every
 * call and pads it with a filler view sized from the screen width. Taps on any thumbnail, the
 * filler or the strip pass the row position to OnItemInfoClick; the title only shows a toast.
 */
package com.velnora.lewaimai.shop.function.communitybuy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.cbuy.CGroupInfo;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.Collection;

public class CGroupAdapter extends MyBaseAdapter {

    private ArrayList<CGroupInfo> groups;
    private Context context;
    private OnItemInfoClick itemClickListener;

    public CGroupAdapter(Collection<?> mList, Context context, OnItemInfoClick listener) {
        super(mList);
        // Callers must pass an ArrayList of CGroupInfo, because any other collection type makes
        // this cast throw ClassCastException.
        this.groups = (ArrayList<CGroupInfo>) mList;
        this.context = context;
        this.itemClickListener = listener;
    }

    /**
     * Caches the row's child views; it is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    public class MyHolder {
        public TextView goodsNameView;
        public TextView timeView;
        public TextView priceView;
        public LinearLayout goodsContainer;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final CGroupInfo groupInfo = groups.get(position);
        MyHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_cgroup_info, null);
            holder = new MyHolder();
            holder.goodsNameView = (TextView) view.findViewById(R.id.tv_goods_name);
            holder.goodsContainer = (LinearLayout) view.findViewById(R.id.ll_goods);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        holder.goodsNameView.setText(groupInfo.group_title);
        holder.goodsNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToastSafe("测试");
            }
        });
        holder.priceView.setText("￥" + groupInfo.price_gap);
        holder.timeView.setText("开团时间：" + groupInfo.start_date + "至" + groupInfo.end_date);
        // A recycled row still holds the previous group's thumbnails, so the strip is emptied
        // before it is refilled.
        holder.goodsContainer.removeAllViews();
        for (int i = 0; i < groupInfo.group_image.size(); i++) {
            View goodsView = UIUtils.inflate(R.layout.item_c_goods);
            ImageView goodsImage = (ImageView) goodsView.findViewById(R.id.iv_goods);
            TextView nameView = (TextView) goodsView.findViewById(R.id.tv_name);
            TextView moreView = (TextView) goodsView.findViewById(R.id.tv_num);
            nameView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            // An empty value shows the placeholder. With a ';' only the first segment is loaded,
            // and a value without "http" is prefixed with the fixed image host, so "a.jpg;b.jpg"
            // loads the prefixed "a.jpg". A value of just ";" splits to an empty array, and no
            // image is set.
            if (!TextUtils.isEmpty(groupInfo.group_image.get(i))) {
                if (groupInfo.group_image.get(i).contains(";")) {
                    String[] split = groupInfo.group_image.get(i).split(";");
                    if (split.length > 0) {
                        if (split[0].contains("http")) {
                            Picasso.with(context).load(split[0]).error(R.mipmap.pic_shop_image).into(goodsImage);
                        } else {
                            Picasso.with(context).load("http://img.example" + split[0]).error(R.mipmap.pic_shop_image).into(goodsImage);
                        }
                    }
                } else {
                    if (groupInfo.group_image.get(i).contains("http")) {
                        Picasso.with(context).load(groupInfo.group_image.get(i)).error(R.mipmap.pic_shop_image).into(goodsImage);
                    } else {
                        Picasso.with(context).load("http://img.example" + groupInfo.group_image.get(i)).error(R.mipmap.pic_shop_image).into(goodsImage);
                    }
                }
            } else {
                goodsImage.setImageResource(R.mipmap.pic_shop_image);
            }
            // A tap on a thumbnail reports the row position, not the image index i.
            goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            holder.goodsContainer.addView(goodsView);
        }
        if (groupInfo.group_image.size() > 0) {
            // Filler width is the screen width minus 60 per thumbnail minus 16. A width of 360
            // with 3 images gives 360 - 180 - 16 = 164, which is then passed through dip2px; at
            // zero or below no filler is added.
            int needWidth = UIUtils.getScreenWidth() - 60 * groupInfo.group_image.size() - 16;
            if (needWidth > 0) {
                View goodsView = UIUtils.inflate(R.layout.item_other_info);
                TextView nameView = (TextView) goodsView.findViewById(R.id.tv_name);
                TextView moreView = (TextView) goodsView.findViewById(R.id.tv_num);
                nameView.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
                goodsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
                holder.goodsContainer.addView(goodsView);
                // The layout params are read after addView, once the container has assigned them
                // to the filler.
                ViewGroup.LayoutParams layoutParams = goodsView.getLayoutParams();
                layoutParams.width = UIUtils.dip2px(needWidth);
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                goodsView.setLayoutParams(layoutParams);
            }
        }
        // Taps on empty space in the strip also report this row position.
        holder.goodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }
}
