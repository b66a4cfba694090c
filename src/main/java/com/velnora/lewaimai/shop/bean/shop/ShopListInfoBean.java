/*
 * Holds a shop-list reply whose data gives a count string and a rows list of ShopInfo entries.
 * Each entry has status, identity, contact, link, close messages and a due date.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopListInfoBean implements Serializable {

    public String errcode;
    public String errmsg;

    public GetShopInfo data;

    public class GetShopInfo implements Serializable {

        public String count;
        public ArrayList<ShopInfo> rows;
    }

    public class ShopInfo implements Serializable {
        public String shop_status;

        /**
         * shop_id is typed as int here, unlike the String shop_id in the other types of this
         * package.
         */
        public int shop_id;
        public String shop_name;
        public String shop_img;
        public String shop_describe;
        public String shop_phone;
        public String shop_url;
        public String share_webpageUrl;
        public String shop_address;
        public String order_status;
        /**
         * 店铺关店提示
         */
        public String close_info;
        public String weixin_closeinfo;
        /**
         * 到期时间
         */
        public String due_date;
    }
}
