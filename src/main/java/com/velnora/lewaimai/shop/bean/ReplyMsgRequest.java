/*
 * Builds the signed parameter map for replying to a message. The url, shop_id, customer_id and
 * content become name=value strings that NewSign.getNewSign signs with a per-call nonce, a
 * timestamp, the username and the password. The map holds nonce, username, timestamp and sign,
 * plus every signed field except url.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplyMsgRequest {
    public  static HashMap<String, String> ReplyMsgRequest(String username, String password, String url, String shop_id,
                                                           String customer_id, String content) {

        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("shop_id="+shop_id);
        list.add("customer_id="+customer_id);
        list.add("content="+content);


        // The same nonce and timestamp values are both signed and placed in the map, so the map
        // stays consistent with its sign.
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
        hashMap.put("shop_id", shop_id);
        hashMap.put("customer_id", customer_id);
        hashMap.put("content", content);
        return hashMap;
    }
}
