package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Sets a shop's pictures: the new ones (file names joined by ";") and those to delete.
 */
public class AddShopImageRequest {
    public Sign sign;
    public String shopimage;
    public String deleteimage;
    public String shop_id;

    public AddShopImageRequest(String key, String secret, String shopimage, String deleteimage, String shop_id) {
        // The sign is made from key and secret once, when the request is built.
        this.sign = Sign.getSign(key, secret);
        this.shopimage = shopimage;
        this.deleteimage = deleteimage;
        this.shop_id = shop_id;
    }
}
