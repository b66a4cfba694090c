/*
 * Holds the reply to a shop update: data echoes shop_id, name, both status flags and both close
 * messages.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 门店信息更新
 */
public class UpdateShopResponse {
    public String errcode;
    public String errmsg;

    public UpdateShop data;

    public class UpdateShop {
        public String shop_id;
        public String shop_name;
        public String shop_status;
        public String close_info;
        public String order_status;
        public String weixin_closeinfo;
    }
}
