/*
 * Builds a signed parameter map for a keyword search page. "url=<url>", "key_word=<key_word>" and
 * "page=<page>" are signed through NewSign with a new five-character nonce and timestamp. The map
 * holds nonce, username, timestamp, sign, key_word and page, but not url or password.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalKeyPageRequst {
    public static HashMap<String, String> NormalKeyPageRequst(String username, String password, String url, String key_word, String page) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("key_word=" + key_word);
        // page is a String taken unchecked, so "2" is signed as "page=2" and stored as "2".
        params.add("page=" + page);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("key_word", key_word);
        map.put("page", page);
        return map;
    }
}
