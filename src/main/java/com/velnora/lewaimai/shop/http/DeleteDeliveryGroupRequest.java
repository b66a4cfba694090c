/*
 * Pairs the id of the group to delete with a sign built by Sign.getSign from key and secret.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Deletes a courier group.
 */
public class DeleteDeliveryGroupRequest {
    public Sign sign;
    public String id;

    public DeleteDeliveryGroupRequest(String key, String secret, String id) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
    }
}
