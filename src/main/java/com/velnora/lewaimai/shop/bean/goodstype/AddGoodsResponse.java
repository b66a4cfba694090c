/*
 * Reply to adding goods: error code, message and the new item's id.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

public class AddGoodsResponse {

    public AddGoods data;
    public String errcode;
    public String errmsg;

    public class AddGoods{

        public String id;

    }
}
