/*
 * Holds what a single courier lookup sends: a Sign built once from the key and secret, which are
 * not kept, and the courier's id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Asks for one courier's account.
 */
public class DeliveryInfoRequest {
    public Sign sign;
    public String id;

    public DeliveryInfoRequest(String key, String secret, String id) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
    }
}
