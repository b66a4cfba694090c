package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Changes the state of an in-store order (confirm, complete, fail); the address says which.
 */
public class ChangeEatInOrderRequest {
    public Sign sign;
    public String id;

    /**
     * id is the order's; the request's address picks the new state.
     */
    public ChangeEatInOrderRequest(String key, String secret, String id) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
    }
}
