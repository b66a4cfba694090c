/*
 * Builds the signed parameter map for changing a shop's status. shop_id, shop_status and
 * close_info are read from info and listed after the url for NewSign. They are then put into the
 * returned map with the nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺信息基本信息请求bean
 */
public class UpdateShopRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> UpdateShopRequest(String username, String password, String url, Fields info) {
        // Only these three fields of info are read; any other field it holds is neither signed nor
        // sent. A null field becomes the text "null" in this list.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("shop_id=" + info.shop_id);
        signList.add("shop_status=" + info.shop_status);
        signList.add("close_info=" + info.close_info);
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", info.shop_id);
        params.put("shop_status", info.shop_status);
        params.put("close_info", info.close_info);
        return params;
    }
}
