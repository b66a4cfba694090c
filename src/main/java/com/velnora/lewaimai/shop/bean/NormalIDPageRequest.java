/*
 * Builds the signed parameter map for one page of an id-based listing. "url=<url>", "id=<id>" and
 * "page=<page>" are signed by NewSign with a new five-character nonce and timestamp. The map
 * returns those two values beside nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalIDPageRequest {
    public static HashMap<String, String> NormalIDPageRequest(String username, String password, String url, String id, String page) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);
        params.add("page=" + page);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        map.put("page", page);
        return map;
    }
}
