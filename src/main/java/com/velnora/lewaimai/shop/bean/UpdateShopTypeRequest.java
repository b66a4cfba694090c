/*
 * Builds signed parameter maps for saving a shop type, in two overloads: one with name, tag,
 * type_id and area_id, and one with only name and type_id. Both list the url and their fields as
 * name=value strings. They sign these with NewSign.getNewSign using a per-call nonce, a timestamp,
 * the username and the password. Each returns nonce, username, timestamp and sign, plus the same
 * fields without url.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateShopTypeRequest {

    public  static HashMap<String, String> UpdateShopTypeRequest(String username, String password, String url, String name,
                               String tag, String type_id, String area_id) {

        // What gets signed is the list in the order url, name, tag, type_id, area_id; the map's
        // order carries no meaning, since HashMap is unordered.
        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("name=" + name);
        list.add("tag=" + tag);
        list.add("type_id=" + type_id);
        list.add("area_id=" + area_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();


        // 签名
        String sign = NewSign.getNewSign(timestamp, nonce, username, password,
                list);
        HashMap<String, String> hashMap = new HashMap<>();
        // 参数封装
        hashMap.put("nonce", nonce);
        hashMap.put("username", username);
        hashMap.put("timestamp", timestamp);
        hashMap.put("sign", sign);
        // 其余参数
        hashMap.put("name", name);
        hashMap.put("tag", tag);
        hashMap.put("type_id", type_id);
        hashMap.put("area_id", area_id);

        return hashMap;
    }

    /**
     * Shorter form: tag and area_id are neither signed nor sent, so the signature covers only url,
     * name and type_id.
     */
    public static HashMap<String, String> UpdateShopTypeRequest(String username, String password, String url, String name, String type_id) {
        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("name=" + name);
        list.add("type_id=" + type_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();


        // 签名
        String sign = NewSign.getNewSign(timestamp, nonce, username, password,
                list);
        HashMap<String, String> hashMap = new HashMap<>();
        // 参数封装
        hashMap.put("nonce", nonce);
        hashMap.put("username", username);
        hashMap.put("timestamp", timestamp);
        hashMap.put("sign", sign);
        // 其余参数
        hashMap.put("name", name);
        hashMap.put("type_id", type_id);

        return hashMap;
    }
}
