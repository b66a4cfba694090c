/*
 * Builds the signed parameter map for binding a phone number with its verification code.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class BindPhoneRequest {
    /**
     * phone and code are both signed and sent. url is signed only, and password goes to the
     * signing call alone, never into the map. A fresh five-character nonce and a timestamp are
     * drawn on each call.
     */
    public static HashMap<String, String> bindPhone(String username, String password, String url, String phone, String code) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("phone=" + phone);
        list.add("code=" + code);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("code", code);
        return params;
    }
}
