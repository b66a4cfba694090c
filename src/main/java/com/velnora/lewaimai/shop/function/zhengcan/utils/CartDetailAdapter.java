/*
 * Shows the cart's contents as a RecyclerView list, one row per distinct cart entry, with name,
 * chosen options, unit price, quantity and add and minus buttons. The constructor snapshots every
 * key of the shared ShoppingCart's count map into detached copies. Each bind reads the current
 * quantity back from that map, using the row's object as the key. An add click asks the cart to
 * add and then redraws only that row through the payload bind. A minus click asks the cart to
 * reduce, rebuilds the rows from the map's keys and redraws everything, because an entry may have
 * left the cart. The optional GoodsActionListener hears only about changes the cart accepted.
 */
package com.velnora.lewaimai.shop.function.zhengcan.utils;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;
import com.velnora.lewaimai.shop.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车明细页面 adapter
 */

public class CartDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Rows shown by the list; filled with copies in the constructor, then, after any successful
     * minus click, replaced by the cart map's own key objects.
     */
    private ArrayList<GoodsListBean.GoodsInfo> items = new ArrayList<>();//把数据单独拿出来用
    /**
     * Shared cart; both binds read quantities from its count map rather than from the rows.
     */
    private ShoppingCart cart;
    private GoodsActionListener listener;


    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * Iterates the count map's key set, so row order follows that map's iteration order and an
     * empty cart gives an empty list; each key becomes a new GoodsInfo with copied fields and
     * freshly built option lists, so later changes to the cart's option objects do not reach these
     * rows.
     */
    public CartDetailAdapter(Context context, ShoppingCart cart) {
        this.context = context;
        this.cart = cart;
        //使用一个单独的数据源，防止数据源数据体改变
        for (GoodsListBean.GoodsInfo key : cart.getGoodsCountMap().keySet()) {
            // GoodsInfo and the option types are inner classes, so each new instance needs a
            // GoodsListBean outer object; a throwaway one is created for every copy.
            GoodsListBean.GoodsInfo info = (new GoodsListBean()).new GoodsInfo();
            info.shop_id = key.shop_id;
            info.id = key.id;
            info.name = key.name;
            info.price = key.price;
            info.type_id = key.type_id;
            //套餐要单独处理
            if ("taocan".equals(key.type_id)) {
                // A taocan entry copies its packageNature groups and their values field by field,
                // including the is_selected flags that bind reads to list the chosen items.
                ArrayList<GoodsListBean.PackageNature> natureList = new ArrayList<>();
                for (GoodsListBean.PackageNature natureInfo : key.packageNature) {
                    GoodsListBean.PackageNature nature = (new GoodsListBean()).new PackageNature();
                    nature.name = natureInfo.name;
                    ArrayList<GoodsListBean.PackageNatureValue> natureValues = new ArrayList<>();
                    for (GoodsListBean.PackageNatureValue natureData : natureInfo.value) {
                        GoodsListBean.PackageNatureValue natureValue = (new GoodsListBean()).new PackageNatureValue();
                        natureValue.id = natureData.id;
                        natureValue.name = natureData.name;
                        natureValue.stockvalid = natureData.stockvalid;
                        natureValue.stock = natureData.stock;
                        natureValue.status = natureData.status;
                        natureValue.is_selected = natureData.is_selected;
                        natureValue.isCanSelect = natureData.isCanSelect;
                        natureValues.add(natureValue);
                    }
                    nature.value = natureValues;
                    natureList.add(nature);
                }
                info.packageNature = natureList;
            } else {
                ArrayList<GoodsListBean.GoodsNature> natureList = new ArrayList<>();
                // A null or empty nature list still yields an empty list here, so a non-taocan
                // copy never carries a null nature.
                if (key.nature != null && key.nature.size() > 0) {
                    for (GoodsListBean.GoodsNature natureInfo : key.nature) {
                        GoodsListBean.GoodsNature nature = (new GoodsListBean()).new GoodsNature();
                        nature.naturename = natureInfo.naturename;
                        nature.maxchoose = natureInfo.maxchoose;
                        ArrayList<GoodsListBean.GoodsNatureData> natureDatas = new ArrayList<>();
                        for (GoodsListBean.GoodsNatureData natureData : natureInfo.data) {
                            GoodsListBean.GoodsNatureData data = (new GoodsListBean()).new GoodsNatureData();
                            data.naturevalue = natureData.naturevalue;
                            data.price = natureData.price;
                            data.is_selected = natureData.is_selected;
                            natureDatas.add(data);
                        }
                        nature.data = natureDatas;
                        natureList.add(nature);
                    }
                }
                info.nature = natureList;
            }
            // count is copied from the key, but the quantity on screen comes from the map value,
            // not from this field.
            info.count = key.count;
            info.unit = key.unit;
            info.is_dabao = key.is_dabao;
            info.dabao_money = key.dabao_money;
            info.member_price_used = key.member_price_used;
            info.member_price = key.member_price;
            items.add(info);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder mHolder = (GoodsViewHolder) holder;
        if (mHolder != null) {
            final GoodsListBean.GoodsInfo goods = items.get(position);
            mHolder.nameView.setText(goods.name);
            // Base price; a non-numeric price string makes parseFloat throw and the bind fails.
            float price = Float.parseFloat(goods.price);
            if("taocan".equals(goods.type_id)){
                //套餐数据源不一样，要单独处理
                if (goods.packageNature.size() > 0) {
                    // Names of the selected values across all package groups are joined with "、";
                    // their prices are not added, so a taocan row shows only its base price.
                    String s = "";
                    for (GoodsListBean.PackageNature natureInfo : goods.packageNature) {
                        for (GoodsListBean.PackageNatureValue natureData : natureInfo.value) {
                            if (natureData.is_selected) {
                                s += natureData.name + "、";
                            }
                        }
                    }
                    // Shown first, then hidden again when nothing was selected, so the option line
                    // appears only with at least one chosen value.
                    mHolder.natureView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s)) {
                        // Drops the trailing separator: "A、B、" becomes "A、B".
                        mHolder.natureView.setText(s.substring(0, s.length() - 1));
                    } else {
                        mHolder.natureView.setVisibility(View.GONE);
                    }
                } else {
                    mHolder.natureView.setVisibility(View.GONE);
                }
            } else {
                if (goods.nature != null && goods.nature.size() > 0) {
                    String s = "";
                    for (GoodsListBean.GoodsNature natureInfo : goods.nature) {
                        for (GoodsListBean.GoodsNatureData natureData : natureInfo.data) {
                            if (natureData.is_selected) {
                                s += natureData.naturevalue + "、";
                                // Each selected option adds its own price, e.g. a base of 10 with
                                // chosen options priced 2 and 1.5 shows 13.5.
                                price = price + Float.parseFloat(natureData.price);
                            }
                        }
                    }
                    mHolder.natureView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s)) {
                        mHolder.natureView.setText(s.substring(0, s.length() - 1));
                    } else {
                        mHolder.natureView.setVisibility(View.GONE);
                    }
                } else {
                    mHolder.natureView.setVisibility(View.GONE);
                }
            }

            // The float is turned into a string before formatting, so 13.5 reaches the formatter
            // as "13.5".
            mHolder.priceView.setText("￥" + PriceFormatter.format("" + price));
            int allCount = 0;
            // The row object is the map key; for constructor copies a match depends on how
            // GoodsInfo defines equality, and no match shows 0.
            if (cart.getGoodsCountMap().containsKey(goods)) {
                allCount = cart.getGoodsCountMap().get(goods);
            }
            mHolder.countView.setText("" + allCount);
            mHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("数量测试....加之前", cart.getGoodsCountMap().get(goods) + "....." + goods.count);
                    if (cart.addGoods(goods)) {
                        Log.e("数量测试....", cart.getGoodsCountMap().get(goods) + "....." + goods.count);
                        // Payload 0 sends this row through the partial bind, which refreshes only
                        // the quantity and the minus button.
                        notifyItemChanged(position, 0);
                        if (listener != null) {
                            listener.onAddClick(v, position, goods);
                        }
                    }
                }
            });
            mHolder.minusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing changes unless the cart reports a successful reduction.
                    if (cart.reduceCartGoods(goods)) {
                        items.clear();//这个不能少
                        // Rows are rebuilt from the map's keys because the reduction may have
                        // removed an entry; from here on the rows are the cart's own objects, in
                        // the map's iteration order.
                        items.addAll(cart.getGoodsCountMap().keySet());
                        notifyDataSetChanged();
                        if (listener != null) {
                            // position is the one captured when this row was bound, even though
                            // the list was just rebuilt.
                            listener.onMinusClick(v, position, goods);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the full bind runs; any payload only refreshes the quantity.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            GoodsViewHolder mHolder = (GoodsViewHolder) holder;
            GoodsListBean.GoodsInfo goods = items.get(position);
            int count = 0;
            if (cart.getGoodsCountMap().containsKey(goods)) {
                count = cart.getGoodsCountMap().get(goods);
            }
            // A quantity below one, including a row missing from the map, hides both the minus
            // button and the count.
            if(count < 1){
                mHolder.minusView.setVisibility(View.GONE);
                mHolder.countView.setVisibility(View.GONE);
            }else {
                mHolder.minusView.setVisibility(View.VISIBLE);
                mHolder.countView.setVisibility(View.VISIBLE);
                mHolder.countView.setText("" + count);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cart_detail, parent, false);
        return new GoodsViewHolder(itemView);
    }

    /**
     * Holds the item_cart_detail views, looked up once per holder so binds reuse them.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView priceView;
        public ImageView minusView;
        public TextView countView;
        public TextView natureView;
        public ImageView addView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            minusView = (ImageView) itemView.findViewById(R.id.ivMinus);
            countView = (TextView) itemView.findViewById(R.id.tvCount);
            natureView = (TextView) itemView.findViewById(R.id.tvNature);
            addView = (ImageView) itemView.findViewById(R.id.ivAdd);
        }

    }

}
