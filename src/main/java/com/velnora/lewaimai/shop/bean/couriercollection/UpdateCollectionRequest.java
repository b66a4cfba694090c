/*
 * Builds the signed parameter map for editing an existing courier collection; it matches the
 * create builder but also signs and sends the collection id.
 */
package com.velnora.lewaimai.shop.bean.couriercollection;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 编辑系列条件的参数构建
 */
public class UpdateCollectionRequest {
    /**
     * 与后台约定的编辑系列参数构建
     *
     * @param username
     * @param password
     * @param url
     * @param id
     * @param collection_name
     * @param shop_id
     * @param courier_id
     * @return
     */
    public static HashMap<String, String> updatecollectionRequest(String username, String password, String url, String id,String collection_name, String shop_id, String courier_id) {
        ArrayList<String> paramsList = new ArrayList<>();
        paramsList.add("url=" + url);
        // id is signed after url and before the other fields, and is also put in the map.
        paramsList.add("id=" + id);
        paramsList.add("collection_name=" + collection_name);
        paramsList.add("shop_id=" + shop_id);
        paramsList.add("courier_id=" + courier_id);
        // A fresh five-character nonce and the current timestamp feed the sign and are also sent
        // unchanged.
        String nonce = StringRandom.getRandomString(5);
        String newTimestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(newTimestamp, nonce, username, password, paramsList);
        // The password only feeds the sign, and url is signed but not returned as a map entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", newTimestamp);
        map.put("sign", newSign);
        map.put("id", id);
        map.put("collection_name", collection_name);
        map.put("shop_id", shop_id);
        map.put("courier_id", courier_id);
        return map;
    }
}
