/*
 * Builds the signed parameter map for changing a goods item's status. The url, goods_id,
 * goods_status and is_new become name=value strings that NewSign.getNewSign signs with a fresh
 * nonce, a timestamp, the username and the password. The returned map carries those credentials'
 * results, not the password.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ShangXiaJiaRequest {

    public  static HashMap<String, String> ShangXiaJiaRequest(String username, String password, String url, String goods_id,
                                                              String goods_status, String is_new) {

        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("goods_id=" + goods_id);
        list.add("goods_status=" + goods_status);

        list.add("is_new=" + is_new);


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
        hashMap.put("goods_id", goods_id);
        hashMap.put("goods_status", goods_status);
        hashMap.put("is_new", is_new);


        return hashMap;
    }
}
