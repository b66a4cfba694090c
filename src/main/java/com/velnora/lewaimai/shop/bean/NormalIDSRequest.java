/*
 * Static builders for requests that carry an ids or id_arr value, alone or with one flag. Each
 * signs "url=<url>" plus its own "key=value" entries through NewSign with a fresh five-character
 * nonce and timestamp. It returns a map of nonce, username, timestamp, sign and the signed values,
 * leaving out url and password.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalIDSRequest {
    /**
     * ids is passed through as one opaque string; this method neither splits nor checks it.
     */
    public static HashMap<String, String> NormalIDSRequest(String username, String password, String url, String ids) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("ids=" + ids);

        // Each call draws a new nonce and timestamp, so two maps built from the same arguments
        // carry different values and signs; a map's entries belong together and must not be mixed
        // with another call's.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("ids", ids);
        return map;
    }    public static HashMap<String, String> NormalIDSWaiMaiRequest(String username, String password, String url, String ids, String is_waimai) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("ids=" + ids);
        params.add("is_waimai=" + is_waimai);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("ids", ids);
        map.put("is_waimai", is_waimai);
        return map;
    }

    /**
     * Uses the key id_arr rather than ids, so the signed entry reads "id_arr=<value>" and the map
     * key matches it.
     */
    public static HashMap<String, String> NormalIDArrRequest(String username, String password, String url, String id_arr) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id_arr=" + id_arr);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id_arr", id_arr);
        return map;
    }

    /**
     * Adds is_send_message after ids. For ids "3,4" and flag "1" the signed list is
     * ["url=<url>","ids=3,4","is_send_message=1"].
     */
    public static HashMap<String, String> NormalIDSMRequest(String username, String password, String url, String ids, String is_send_message) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("ids=" + ids);
        params.add("is_send_message=" + is_send_message);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("ids", ids);
        map.put("is_send_message", is_send_message);
        return map;
    }

}
