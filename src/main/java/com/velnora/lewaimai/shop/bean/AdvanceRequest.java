/*
 * Builds the signed parameter map for a request that carries a type value.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvanceRequest {
    /**
     * A static method, not a constructor, because it declares a return type. url and type go into
     * the signed list, but the map holds only type, nonce, username, timestamp and sign; password
     * reaches only the signing call.
     */
    public static HashMap<String, String> AdvanceRequest(String username, String password, String url, String type) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("type=" + type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("type", type);
        return params;
    }

}
