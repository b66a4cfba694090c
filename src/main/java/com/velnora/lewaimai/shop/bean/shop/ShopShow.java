/*
 * Carries the display settings that SaveShopShowRequest signs and sends: the ten fields of
 * ShopShowResponse.ShopShowinfo plus shop_id.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class ShopShow {
    public String shop_id;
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
