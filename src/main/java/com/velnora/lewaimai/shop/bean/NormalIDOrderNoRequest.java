/*
 * Builds the signed parameter map for a request keyed by an id and an order_no. "url=<url>",
 * "id=<id>" and "order_no=<order_no>" are signed by NewSign with the username, the password, a
 * fresh five-character nonce and the current timestamp. The map carries nonce, username,
 * timestamp, sign, id and order_no; url and password only feed the signature.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalIDOrderNoRequest {
    public static HashMap<String, String> NormalIDOrderNoRequest(String username, String password, String url, String id, String order_no) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);
        params.add("order_no="+order_no);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        map.put("order_no",order_no);
        return map;
    }
}
