/*
 * Builds the signed parameter map for editing a category. name, tag and id follow the url as
 * "key=value" strings for NewSign, and are sent with the nonce, username, timestamp and sign.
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
public class UpdateShopTypeRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> UpdateShopTypeRequest(String username, String password, String url, String name, String tag, String id) {
        // Unlike the other builders here, no shop_id is signed or sent; the map carries id as its
        // only identifier.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("name=" + name);
        signList.add("tag=" + tag);
        signList.add("id=" + id);
        // The same nonce and timestamp reach both the sign and the map.
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("name", name);
        params.put("tag", tag);
        params.put("id", id);
        return params;
    }
}
