/*
 * Carries a reply: sign is built from key and secret when constructed, id names the comment, and
 * content holds the reply text.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Replies to a customer's comment.
 */
public class CommentReplyRequest {
    public Sign sign;
    public String id;
    public String content;

    public CommentReplyRequest(String key, String secret, String id, String content) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
        this.content = content;
    }
}
