/*
 * Holds the display-settings reply. Its data has the same ten fields as ShopShow minus shop_id, so
 * a loaded value maps onto a ShopShow field by field.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 店铺信息返回bean
 */
public class ShopShowResponse {
    public String errcode;
    public String errmsg;
    public ShopShowinfo data;

    public class ShopShowinfo {
        public String notice;
        public String shop_notice_used;
        public String shop_notice;
        public String linktype;
        public String area;
        public String is_show_area;
        public String QQ;
        public String orderphone;
        public String shopdes;
        public String order_prefix;
    }
}
