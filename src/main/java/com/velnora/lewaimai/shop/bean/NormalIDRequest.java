/*
 * Five static builders, each turning a username, password, url and one or more values into a
 * signed parameter map. Every builder signs the list "url=<url>" followed by its own "key=value"
 * entries through NewSign, using a five-character random nonce and the current timestamp. It then
 * returns nonce, username, timestamp, sign and the same values, while url and password are used
 * only for signing.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalIDRequest {
    /**
     * Example: url "u" and id "7" sign ["url=u","id=7"] and return {nonce, username, timestamp,
     * sign, id=7}. A null id is signed as the text "id=null" by string concatenation but stored as
     * a null map value.
     */
    public static HashMap<String, String> NormalIDRequest(String username, String password, String url, String id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        return map;
    }
    /**
     * Signs id, send_type and send_info in that order after the url and copies the same three
     * values into the map.
     */
    public static HashMap<String, String> NormalIDSendRequest(String username, String password, String url, String id,String send_type,String send_info) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);
        params.add("send_type=" + send_type);
        params.add("send_info=" + send_info);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        map.put("send_type", send_type);
        map.put("send_info", send_info);
        return map;
    }
    /**
     * The argument params1 is signed and returned under the key "param"; the local list params is
     * the signing list, not this argument.
     */
    public static HashMap<String, String> NormalParamasRequest(String username, String password, String url, String params1) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("param=" + params1);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("param", params1);
        return map;
    }
    /**
     * Overload of NormalIDRequest told apart only by taking five strings. It signs type_id and
     * area_id instead of an id, so a call with two values after the url selects this variant.
     */
    public static HashMap<String, String> NormalIDRequest(String username, String password, String url, String type_id, String area_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("type_id=" + type_id);
        params.add("area_id=" + area_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("type_id", type_id);
        map.put("area_id", area_id);
        return map;
    }
    /**
     * Signs id then code after the url and returns both under the keys "id" and "code".
     */
    public static HashMap<String, String> NormalIDCodeRequest(String username, String password, String url, String id, String code) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("id=" + id);
        params.add("code=" + code);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", id);
        map.put("code", code);
        return map;
    }
}
