/*
 * Holds the shop-info reply. Its data describes the shop's status, name, image, links and close
 * messages. Today's totals are nested in StaticInfo, and third-party delivery settings in
 * ThirdPlatInfo, whose third_params list holds ThirdPalt entries. Every type is Serializable, so
 * the whole tree serializes together.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺信息返回bean
 */
public class ShopInfoResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public ShopInfo data;


    /**
     * shop_id is a String here, unlike the int shop_id in ShopListInfoBean.ShopInfo, so values
     * need converting between the two.
     */
    public class ShopInfo implements Serializable {
        public String shop_status;
        public String delivery_type;
        public String shop_id;
        public String shop_name;
        public String shopimage;
        public String shopdes;
        public String shop_url;
        public String share_webpageUrl;
        public String order_status;
        public String shop_audit;
        public String close_info;
        public String weixin_closeinfo;
        public StaticInfo today_static;
        public ThirdPlatInfo third_delivery_info;
        public  String open_shoprank;
        /**
         * 配送方式
         */
        public String delivery_mode;

    }

    public class  ThirdPlatInfo implements Serializable {

        public String city;
        public String province;
        public String delivery_sort;
        public String is_open_outtime;
        public String outtime_cancel;
        public String reserved_delivery_time;
        public ArrayList<ThirdPalt> third_params;

        public String send_type;

    }

    public class ThirdPalt implements Serializable {
        public String third_name;
        public String third_type;
    }

    /**
     * All totals are kept as strings and must be parsed before any arithmetic.
     */
    public class StaticInfo implements Serializable {
        public String waimai_order_total;
        public String waimai_money_total;
        public String tongcheng_order_total;
        public String tongcheng_money_total;
        public String tc_order_total;
        public String errand_order_total;
        public String tc_money_total;
        public String errand_money_total;
    }
}
