/*
 * Builds a signed parameter map for a request carrying one name. "url=<url>" and "name=<name>" are
 * signed through NewSign with the username, the password, a fresh five-character nonce and a
 * timestamp. The map returns nonce, username, timestamp, sign and name.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalNameRequest {
    public static HashMap<String, String> NormalNameRequest(String username, String password, String url, String name) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("name=" + name);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("name", name);
        return map;
    }
}
