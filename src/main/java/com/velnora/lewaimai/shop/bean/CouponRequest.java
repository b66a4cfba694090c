/*
 * Builds the signed parameter map for redeeming an exchange coupon for a shop.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换券兑换请求数据
 *
 */
public class CouponRequest {
    /**
     * A static method named after its class, not a constructor. id and shop_id are signed and
     * sent, url is only signed, and password only feeds the signing call. Nonce and timestamp are
     * new on every call.
     */
    public static HashMap<String, String> CouponRequest(String username, String password, String url, String id, String shop_id) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("id=" + id);
        list.add("shop_id=" + shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("shop_id", shop_id);
        return params;
    }
}
