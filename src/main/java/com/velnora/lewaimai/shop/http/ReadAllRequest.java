/*
 * Request body whose sign is built by Sign.getSign(secret, version) and which names the shop by
 * shop_id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class ReadAllRequest {

    public String shop_id;
    public Sign sign;
    public ReadAllRequest(String secret,String version,String shop_id) {

        this.sign = Sign.getSign(secret,version);
        this.shop_id = shop_id;
    }
}
