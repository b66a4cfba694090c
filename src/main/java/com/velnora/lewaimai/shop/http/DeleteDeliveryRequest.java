/*
 * Holds what a courier deletion sends: a Sign built once from the key and secret, which are not
 * kept, and the courier's id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Deletes a courier account.
 */
public class DeleteDeliveryRequest {
    public Sign sign;
    public String id;

    public DeleteDeliveryRequest(String key, String secret, String id) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
    }
}
