/*
 * Holds a shop's basic-info reply: errcode and errmsg at the top level, and sixteen string fields
 * under data, from name and address to coordinates and order prefix.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 商家基本信息
 */

public class ShopBasicInfoResponse {

    public String errcode;
    public String errmsg;

    public ShopBasicInfo data;

    /**
     * This is a non-static inner class, so creating an instance needs an enclosing
     * ShopBasicInfoResponse.
     */
    public class ShopBasicInfo {
        public String shopdes;
        public String shopname;
        public String type_id;
        public String category_id;
        public String shopaddress;
        public String area_id;
        public String coordinate_x;
        public String coordinate_y;
        public String legal_person;
        public String is_delete;
        public String area_name;
        public String type_name;
        public String orderphone;
        public String QQ;
        public String tag;
        public String order_prefix;
    }
}
