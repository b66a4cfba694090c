/*
 * Builds the signed parameter map for looking up an exchange coupon by its number.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换券请求数据
 *
 */
public class CouponByNumRequest {

    /**
     * A static method that shares the class name; it is not a constructor. rand_number is signed
     * and sent, url is signed only, and password is passed to the signing call but never put in
     * the map.
     */
    public static HashMap<String, String> CouponByNumRequest(String username, String password, String url, String rand_number) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("rand_number=" + rand_number);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("rand_number", rand_number);
        return params;
    }
}
