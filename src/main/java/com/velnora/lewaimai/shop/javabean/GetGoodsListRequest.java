/*
 * Takes a ready Sign rather than key and timestamp, so one Sign instance can go into several
 * requests, and adds shop, type and goods ids.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetGoodsListRequest {
    public String type_id;
    public Sign sign;
    public String shop_id;
    public String goods_id;

    public GetGoodsListRequest(Sign sign, String shop_id, String type_id, String goods_id) {
        this.sign = sign;
        this.shop_id = shop_id;
        this.type_id = type_id;
        this.goods_id = goods_id;
    }

}
