/*
 * Request body marking orders as failed: a sign from Sign.getSign(key, secret), the order ids in
 * one string and the reason.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class SetOrderFailedRequest {
    public Sign sign;
    public String ids;
    public String failed_reason;
    public SetOrderFailedRequest(String key, String secret,String ids,String failed_reason) {
        this.sign = Sign.getSign(key, secret);
        this.ids = ids;
        this.failed_reason = failed_reason;
    }

}
