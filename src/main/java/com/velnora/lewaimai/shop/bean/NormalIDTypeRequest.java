/*
 * Builds a signed parameter map for an id plus a type. "url=<url>", "id=<id>" and "type=<type>"
 * are signed through NewSign with a fresh five-character nonce and timestamp. The map returns
 * nonce, username, timestamp, sign, id and type.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalIDTypeRequest {
    /**
     * Despite its name, it signs and returns type, not order_no.
     */
    public static HashMap<String, String> NormalIDOrderNoRequest(String username, String password, String url, String id, String type) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);
        params.add("type="+type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        map.put("type",type);
        return map;
    }
}
