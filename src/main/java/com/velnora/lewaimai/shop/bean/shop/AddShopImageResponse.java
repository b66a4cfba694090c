/*
 * Upload-image reply holding an error code and message, plus an id inside data.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 上传商家图片
 */

public class AddShopImageResponse {

    public String errcode;
    public String errmsg;
    public AddShopImage data;

    public class AddShopImage {
        public String id;
    }
}
