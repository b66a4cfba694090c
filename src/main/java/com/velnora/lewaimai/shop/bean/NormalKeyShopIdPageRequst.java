/*
 * Builds a signed parameter map for a keyword search page limited to one shop_id. "url=<url>" plus
 * key_word, shop_id and page entries are signed through NewSign with a fresh five-character nonce
 * and the current timestamp. The three values return in the map beside nonce, username, timestamp
 * and sign; url and password are not included.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalKeyShopIdPageRequst {
    public static HashMap<String, String> NormalKeyShopIdPageRequst(String username, String password, String url, String key_word, String shop_id,String page) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("key_word=" + key_word);
        params.add("shop_id=" + shop_id);
        // Entry order is key_word, shop_id, page, and the list reaches NewSign in that order.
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
        map.put("shop_id", shop_id);
        map.put("page", page);
        return map;
    }
}
