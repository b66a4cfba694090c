/*
 * Holds a statistics reply: data pairs per-shop counts (shop_id, num, shop_name, shop_type) with
 * order rows reused from GetTakeOutOrderResponse.TakeOutOrder.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;

import java.util.ArrayList;

public class QucanStaResponse {
    public String errcode;
    public String errmsg;
    public QucanSta data;

    public class QucanSta {
        public ArrayList<ShopSta> shop_stat;
        public ArrayList<GetTakeOutOrderResponse.TakeOutOrder> rows;
    }

    public class ShopSta {
        public String shop_id;
        public String num;
        public String shop_name;
        public String shop_type;
    }
}
