/*
 * Holds what a shop deletion sends: a Sign built once from the key and secret, which are not kept,
 * and the shop's id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Deletes a shop.
 */
public class DeleteShopRequest {
    public Sign sign;
    public String shop_id;

    public DeleteShopRequest(String key, String secret, String shop_id) {
        this.sign = Sign.getSign(key, secret);
        this.shop_id = shop_id;
    }
}
