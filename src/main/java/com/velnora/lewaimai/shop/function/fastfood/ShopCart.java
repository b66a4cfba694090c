/*
 * Specialises GoodsCart for fast-food goods by supplying how to copy one goods, price it, read its
 * stock and store its count.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.function.zhengcan.utils.GoodsCart;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * The fast-food cart: the goods chosen at the counter, handed on to settlement and payment.
 */
public class ShopCart extends GoodsCart<GoodsListBean.GoodsInfo> {

    @Override
    protected GoodsListBean.GoodsInfo copyOf(GoodsListBean.GoodsInfo goods) {
        // The JSON round trip makes a deep copy, so later nature choices on the listed goods do
        // not reach the copy.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(goods), GoodsListBean.GoodsInfo.class);
    }

    @Override
    protected BigDecimal unitPrice(GoodsListBean.GoodsInfo goods) {
        // The unit price is the base price plus every selected nature option, and set meals ignore
        // their natures. For example, a price of 10 with options of 2 and 1.5 selected gives 13.5.
        BigDecimal price = money(goods.price);
        if (!"taocan".equals(goods.type_id) && goods.nature != null) {
            for (GoodsListBean.GoodsNature nature : goods.nature) {
                for (GoodsListBean.GoodsNatureData data : nature.data) {
                    if (data.is_selected) {
                        price = price.add(money(data.price));
                    }
                }
            }
        }
        return price;
    }

    @Override
    protected int stockOf(GoodsListBean.GoodsInfo goods) {
        // Stock is returned only when stockvalid is "1" and the goods is not a set meal; otherwise
        // the result is -1.
        return "1".equals(goods.stockvalid) && !"taocan".equals(goods.type_id) ? goods.stock : -1;
    }

    @Override
    protected void setCount(GoodsListBean.GoodsInfo goods, int count) {
        goods.count = count;
    }

    /**
     * This and getShoppingMap return the same map from GoodsCart.
     */
    public LinkedHashMap<GoodsListBean.GoodsInfo, Integer> getItems() {
        return getGoodsMap();
    }

    public LinkedHashMap<GoodsListBean.GoodsInfo, Integer> getShoppingMap() {
        return getGoodsMap();
    }

    /** Plus in the cart dialog. */
    public boolean addItem(GoodsListBean.GoodsInfo goods) {
        return addGoods(goods);
    }

    /** Minus in the cart dialog. */
    public boolean removeItem(GoodsListBean.GoodsInfo goods) {
        return removeGoods(goods);
    }
}
