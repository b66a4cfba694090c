/*
 * Builds the signed parameter map for creating a courier collection: values go into key=value
 * strings for NewSign, then into the map beside nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.couriercollection;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 创建系列条件的参数构建
 */
public class CreateCollectionRequest {
    /**
     * 与后台约定的创建系列参数构建
     * @param username
     * @param password
     * @param url
     * @param collection_name
     * @param shop_id
     * @param courier_id
     * @return
     */
    public static HashMap<String, String> createcollectionRequest( String username, String password,String url, String collection_name, String shop_id, String courier_id){
        ArrayList<String> paramsList = new ArrayList<>();
        // url enters only the signed list; the returned map has no url entry.
        paramsList.add("url=" + url);
        paramsList.add("collection_name=" + collection_name);
        paramsList.add("shop_id=" + shop_id);
        paramsList.add("courier_id=" + courier_id);
        // A fresh five-character nonce and the current timestamp feed the sign and are also sent
        // in the same form.
        String nonce = StringRandom.getRandomString(5);
        String newTimestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(newTimestamp, nonce, username, password, paramsList);
        // The password only feeds the sign and is never put in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce",nonce);
        map.put("username",username);
        map.put("timestamp",newTimestamp);
        map.put("sign",newSign);
        map.put("collection_name",collection_name);
        map.put("shop_id",shop_id);
        map.put("courier_id",courier_id);
        return map;
    }
}
