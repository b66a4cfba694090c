package com.velnora.lewaimai.shop.function.zhengcan.utils;

import android.view.View;

import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;

/**
 * What the dine-in goods list and cart dialog tell their screen.
 */
public interface GoodsActionListener {
    /** One more of the goods is in the cart. */
    void onAddClick(View view, int position, GoodsListBean.GoodsInfo goods);

    /** One of the goods left the cart. */
    void onMinusClick(View view, int position, GoodsListBean.GoodsInfo goods);

    /** A goods with natures (or a set meal) was tapped: its choice is to be made first. */
    void onNatureClick(GoodsListBean.GoodsInfo goods, int position);

    /** The cart was emptied. */
    void onCartChanged();
}
