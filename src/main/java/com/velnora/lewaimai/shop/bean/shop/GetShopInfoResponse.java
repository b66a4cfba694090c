/*
 * Holds a response whose GetShopInfo carries the same eleven shop fields that CreateShopRequest
 * signs, all as public Strings. Coordinates therefore arrive as text and need parsing before
 * numeric use.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class GetShopInfoResponse {
    public String errcode;
    public String errmsg;
    public GetShopInfo data;

    public class GetShopInfo {
        public String shopname;
        public String orderphone;
        public String QQ;
        public String category_id;
        public String coordinate_x;
        public String coordinate_y;
        public String order_prefix;
        public String shopaddress;
        public String shopdes;
        public String tag;
        public String type_id;
    }
}
