/*
 * Request body for replying to a customer. It carries a sign built by Sign.getSign(key, secret),
 * the shop id, the message content and the target customer id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class ReplyShopMessageRequest {

    public Sign sign;
    public String shop_id;
    public String content;
    public String customer_id;

    public ReplyShopMessageRequest(String key, String secret, String shop_id, String content,
                                   String customer_id) {
        this.sign = Sign.getSign(key, secret);
        this.shop_id = shop_id;
        this.content = content;
        this.customer_id = customer_id;
    }
}
