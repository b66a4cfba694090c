/*
 * Holds a response whose data has a count String and rows, a list of ShopNameInfo shop_id and
 * shop_name pairs. Nothing here ties count to rows.size().
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetShopNameListResponse {
    public String errcode;
    public String errmsg;
    public Data data;

    public class Data {
        public String count;
        public ArrayList<ShopNameInfo> rows;
    }

    public class ShopNameInfo {
        public String shop_id;
        public String shop_name;
    }
}
