/*
 * Fits GoodsCart to the dine-in GoodsInfo: keys are deep copies, prices add the selected natures,
 * and stock limits apply only to stock-checked goods that are not set meals.
 */
package com.velnora.lewaimai.shop.function.zhengcan.utils;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * The dine-in cart: the goods chosen for a table, handed on to the order's commit screen.
 */
public class ShoppingCart extends GoodsCart<GoodsListBean.GoodsInfo> {

    @Override
    protected GoodsListBean.GoodsInfo copyOf(GoodsListBean.GoodsInfo goods) {
        // A Gson round trip yields a separate object, so later selection changes on the screen's
        // goods do not alter the key.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(goods), GoodsListBean.GoodsInfo.class);
    }

    @Override
    protected BigDecimal unitPrice(GoodsListBean.GoodsInfo goods) {
        BigDecimal price = money(goods.price);
        // Set meals count their own price only; other goods add each selected nature's price, so a
        // price of 10 with selections priced 2 and blank gives 12.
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
        // -1 turns off GoodsCart's stock check; with stockvalid "1" and a stock of 3, the fourth
        // add returns false.
        return "1".equals(goods.stockvalid) && !"taocan".equals(goods.type_id) ? goods.stock : -1;
    }

    @Override
    protected void setCount(GoodsListBean.GoodsInfo goods, int count) {
        goods.count = count;
    }

    public LinkedHashMap<GoodsListBean.GoodsInfo, Integer> getGoodsCountMap() {
        return getGoodsMap();
    }

    public int getGoodsCount() {
        return getTotalCount();
    }

    /** Minus on the goods list. */
    public boolean reduceGoods(GoodsListBean.GoodsInfo goods) {
        return removeGoods(goods);
    }

    /** Minus in the cart dialog. */
    public boolean reduceCartGoods(GoodsListBean.GoodsInfo goods) {
        return removeGoods(goods);
    }
}
