/*
 * Holds a recommended-food response whose data reuses the goods entries nested in GoodsList.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;

import java.util.ArrayList;

/**
 * 评论推荐的菜品返回数据
 *
 */
public class GetCommendFoodResponse {

    public String errcode;
    public String errmsg;
    public ArrayList<GoodsList.GoodsInfo> data;
}
