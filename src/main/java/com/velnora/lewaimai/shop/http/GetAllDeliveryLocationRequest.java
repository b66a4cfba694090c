/*
 * Carries only a Sign, built from the key and secret given; neither of those is kept.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Asks where all couriers are.
 */
public class GetAllDeliveryLocationRequest {
    public Sign sign;

    public GetAllDeliveryLocationRequest(String key, String secret) {
        this.sign = Sign.getSign(key, secret);
    }
}
