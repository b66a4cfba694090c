/*
 * Builds the signed parameter map for a request that adds a classification. The url, shop_id and
 * post_fields values go into a list as key=value strings. That list, a random five-character
 * nonce, a timestamp and the shop credentials feed NewSign. The returned map carries the nonce,
 * username, timestamp, sign, shop_id and post_fields.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddClassifyRequest {
    public static HashMap<String,String> AddClassifyRequest(String shop_account,String shop_password,String url,String shop_id,String post_fields) {
        ArrayList<String> list = new ArrayList<>();
        // The url entry only takes part in the signature; it is not put in the returned map.
        list.add("url=" + url);
        list.add("shop_id=" + shop_id);
        list.add("post_fields=" + post_fields);
        //随机数
        String nonce = StringRandom.getRandomString(5);
        //时间戳
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, shop_account, shop_password, list);
        // nonce and timestamp are reused from the locals so the map sends exactly the values that
        // were signed; shop_password is used only for signing and is never added to the map.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nonce", nonce);
        paramsMap.put("username", shop_account);
        paramsMap.put("timestamp", timestamp);
        paramsMap.put("sign", sign);
        paramsMap.put("shop_id", shop_id);
        paramsMap.put("post_fields", post_fields);
        return paramsMap;
    }
}
