/*
 * Lists the contents of a ShopCart in a RecyclerView with plus and minus buttons. The constructor
 * copies each cart key, together with its option lists, into goodsList. Binding works out each
 * row's unit price from the base price plus selected option prices and reads its quantity from the
 * cart's map, using the row's item as the key. Adding updates the cart and rebinds only that row
 * through a payload, which refreshes the count. Removing rebuilds goodsList from the cart's
 * current keys and rebinds every row. Both buttons tell the optional CartItemListener after a
 * successful change.
 */
package com.velnora.lewaimai.shop.function.fastfood;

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
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class CartDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();
    private Context context;
    private ShopCart cart;
    private CartItemListener itemListener;


    public CartDetailAdapter(Context context, ShopCart cart) {
        this.context = context;
        this.cart = cart;
        // Rows follow the iteration order of the cart map's keys, and every option list is copied
        // item by item.
        for(GoodsListBean.GoodsInfo item:cart.getItems().keySet()){
         final GoodsListBean.GoodsInfo orderItem= new GoodsListBean().new GoodsInfo();
         orderItem.shop_id=item.shop_id;
         orderItem.id=item.id;
         orderItem.name=item.name;
         orderItem.price=item.price;
         orderItem.type_id=item.type_id;
            // Set-meal items ("taocan") copy packageNature, which must be non-null here because it
            // is looped over without a check.
            if("taocan".equals(item.type_id)){
                ArrayList<GoodsListBean.PackageNature> newPackageNatures = new ArrayList<>();
                for(GoodsListBean.PackageNature packageNature:item.packageNature){
                    final GoodsListBean.PackageNature newPackageNature = new GoodsListBean().new PackageNature();

                    newPackageNature.name = packageNature.name;

                    ArrayList<GoodsListBean.PackageNatureValue> packageNatureValues = new ArrayList<>();
                    for (GoodsListBean.PackageNatureValue value : packageNature.value) {
                        GoodsListBean.PackageNatureValue packageNatureValue = new GoodsListBean().new PackageNatureValue();
                        packageNatureValue.id = value.id;
                        packageNatureValue.name = value.name;
                        packageNatureValue.stockvalid = value.stockvalid;
                        packageNatureValue.stock = value.stock;
                        packageNatureValue.status = value.status;
                        packageNatureValue.is_selected = value.is_selected;
                        packageNatureValue.isCanSelect = value.isCanSelect;
                        packageNatureValues.add(packageNatureValue);
                    }
                    newPackageNature.value = packageNatureValues;
                    newPackageNatures.add(newPackageNature);
                }
                orderItem.packageNature = newPackageNatures;
            }else{
                // Other items always get a non-null nature list, which is empty when the source
                // has no options.
                ArrayList<GoodsListBean.GoodsNature> goodsNatures= new ArrayList<>();
                if(item.nature!=null&&item.nature.size()>0){
                for(GoodsListBean.GoodsNature goodsNature:item.nature){
                final GoodsListBean.GoodsNature newGoodsNature = new GoodsListBean().new GoodsNature();
                newGoodsNature.naturename=goodsNature.naturename;
                newGoodsNature.maxchoose=goodsNature.maxchoose;
                ArrayList<GoodsListBean.GoodsNatureData> datas = new ArrayList<>();
                for(GoodsListBean.GoodsNatureData data:goodsNature.data){
                    final GoodsListBean.GoodsNatureData newData = new GoodsListBean().new GoodsNatureData();
                    newData.naturevalue=data.naturevalue;
                    newData.price=data.price;
                    newData.is_selected=data.is_selected;
                    datas.add(newData);
                }
                newGoodsNature.data=datas;
                goodsNatures.add(newGoodsNature);
            }
                }
                orderItem.nature=goodsNatures;
            }
            orderItem.count=item.count;
            orderItem.unit=item.unit;
            orderItem.is_dabao=item.is_dabao;
            orderItem.dabao_money=item.dabao_money;
            orderItem.member_price_used=item.member_price_used;
            orderItem.member_price=item.member_price;
            goodsList.add(orderItem);
        }
    }
    /**
     * Optional: both click handlers check for null before calling it.
     */
    public void setItemListener(CartItemListener itemListener){
        this.itemListener = itemListener;
    }
    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder goodsHolder = (GoodsViewHolder)holder;
        if(goodsHolder!=null){
            final GoodsListBean.GoodsInfo goods = goodsList.get(position);
            String nature= "";
            goodsHolder.nameText.setText(goods.name);
            float extra =0.0f;
            // goods.price must parse as a float, or binding throws NumberFormatException.
            float totalPrice = Float.parseFloat(goods.price);

            // For set meals, the names of selected values are joined with "、" and the trailing
            // separator is cut off. Their prices are not added.
            if("taocan".equals(goods.type_id)){
                if(goods.packageNature.size()>0){
                    for(GoodsListBean.PackageNature packageNature:goods.packageNature){
                        for(GoodsListBean.PackageNatureValue data:packageNature.value){
                            if(data.is_selected){
                                nature += data.name+"、";
                            }
                        }
                    }
                    // Shown first, then hidden again when nothing was selected and the joined text
                    // is empty.
                    goodsHolder.natureText.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(nature))
                    goodsHolder.natureText.setText(nature.substring(0,nature.length()-1));
                    else goodsHolder.natureText.setVisibility(View.GONE);
                }else{
                    goodsHolder.natureText.setVisibility(View.GONE);
                }
            }else {

                // A null nature counts as no options. The constructor never leaves it null for copied
                // items, but keys reloaded from the cart after a removal may carry null.
                if (goods.nature != null && goods.nature.size() > 0) {
                    for (GoodsListBean.GoodsNature goodsNature : goods.nature) {
                        for (GoodsListBean.GoodsNatureData data : goodsNature.data) {
                            if (data.is_selected) {
                                nature += data.naturevalue + "、";
                                // Each selected option's price is added to the base price. For
                                // example, base "10" with selected options "2" and "1.5" gives
                                // 13.5. extra only keeps the last parsed price.
                                extra = Float.parseFloat(data.price);
                                totalPrice += extra;

                            }
                        }
                    }
                    goodsHolder.natureText.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(nature))
                    goodsHolder.natureText.setText(nature.substring(0, nature.length() - 1));
                    else goodsHolder.natureText.setVisibility(View.GONE);
                } else {
                    goodsHolder.natureText.setVisibility(View.GONE);
                }
            }

            // Shows the unit price with options included. It is not multiplied by the quantity.
            goodsHolder.priceText.setText("￥"+ PriceFormatter.format(totalPrice+""));
            int count = 0;
            // The lookup uses the row's item as the key, and the count stays 0 when the cart has
            // no matching key.
            if(cart.getItems().containsKey(goods)){
                count =  cart.getItems().get(goods);
            }
            goodsHolder.countText.setText(count+"");
            goodsHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("数量测试....加之前",cart.getItems().get(goods)+"....."+goods.count);
                    boolean ret = cart.addItem(goods);
                    if(ret) {
                        Log.e("数量测试....",cart.getItems().get(goods)+"....."+goods.count);
                        // Passing a payload sends the rebind to the three-argument
                        // onBindViewHolder, which refreshes only the count and the minus button.
                        // position is the value captured at bind time.
                        notifyItemChanged(position, 0);
                        if(itemListener!=null){
                            itemListener.onAddClick(v,position,goods);
                        }
                    }
                }
            });
            goodsHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a successful removal, goodsList is refilled with the cart's own key
                    // objects instead of copies, and every row is rebound. The listener gets the
                    // position from the earlier bind.
                    boolean ret = cart.removeItem(goods);
                    if(ret) {
                        goodsList.clear();
                        goodsList.addAll(cart.getItems().keySet());
                        notifyDataSetChanged();
                        if(itemListener!=null){
                            itemListener.onMinusClick(v,position,goods);
                        }
                    }
                }
            });

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload asks for a full bind, and any payload updates only the quantity views.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            GoodsViewHolder goodsHolder = (GoodsViewHolder)holder;
            GoodsListBean.GoodsInfo goods = goodsList.get(position);
            int count = 0;
            if(cart.getItems().containsKey(goods)){
                count =  cart.getItems().get(goods);
            }
            // A count below 1 hides both the minus button and the count, and they come back once
            // the count is at least 1.
            if(count < 1) {
                goodsHolder.minusButton.setVisibility(View.GONE);
                goodsHolder.countText.setVisibility(View.GONE);
            } else {
                goodsHolder.minusButton.setVisibility(View.VISIBLE);
                goodsHolder.countText.setVisibility(View.VISIBLE);
                goodsHolder.countText.setText(count+"");
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView apply the row's
        // layout params itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_cart_detail,parent,false);
        return new GoodsViewHolder(v);

    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public TextView natureText;
        public TextView priceText;
        public ImageView minusButton;
        public ImageView addButton;
        public TextView countText;
        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            priceText = (TextView) itemView.findViewById(R.id.tvPrice);
            minusButton = (ImageView) itemView.findViewById(R.id.ivMinus);
            countText = (TextView) itemView.findViewById(R.id.tvCount);
            natureText = (TextView) itemView.findViewById(R.id.tvNature);
            addButton = (ImageView) itemView.findViewById(R.id.ivAdd);
        }
    }
}
