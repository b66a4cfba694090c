/*
 * Holds a shop-image reply: errcode, errmsg and a data object carrying one shopimage string.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 商家图片
 */

public class ShopImageInfoResponse {
    public String errcode;
    public String errmsg;

    public ShopImageInfo data;

    public class ShopImageInfo {
        public String shopimage;
    }
}
