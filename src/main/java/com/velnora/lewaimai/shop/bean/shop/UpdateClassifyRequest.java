/*
 * Builds the signed parameter map for updating a sub-category. shop_id, type_id and post_fields
 * follow the url as "key=value" strings for NewSign. The returned map carries the same three
 * values with the nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更新子分类请求bean
 */
public class UpdateClassifyRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> UpdateClassifyRequest(String username, String password, String url, String shop_id, String type_id, String post_fields) {
        // post_fields is signed and sent as one string. Changing its text after this call would no
        // longer match the signature.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("shop_id=" + shop_id);
        signList.add("type_id=" + type_id);
        signList.add("post_fields=" + post_fields);

        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", shop_id);
        params.put("type_id", type_id);
        params.put("post_fields", post_fields);
        return params;
    }
}
