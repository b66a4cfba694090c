package com.velnora.lewaimai.shop.function.fastfood;

import android.view.View;

import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;

/**
 * What the fast-food goods list and cart dialog tell their screen.
 */
public interface CartItemListener {
    /** One more of the goods is in the cart. */
    void onAddClick(View view, int position, GoodsListBean.GoodsInfo goods);

    /** One of the goods left the cart. */
    void onMinusClick(View view, int position, GoodsListBean.GoodsInfo goods);

    /** A goods with natures (or a set meal) was tapped: its choice is to be made first. */
    void onSelectNature(GoodsListBean.GoodsInfo goods, int position);

    /** The cart was emptied. */
    void refreshCounts();
}
