/*
 * Builds the signed parameter map for checking a shop account. The url and shop_account are listed
 * as name=value strings and signed with NewSign.getNewSign, along with a per-call nonce, a
 * timestamp, the username and the password.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyShopAccountRequest {
    public  static HashMap<String, String> VerifyShopAccountRequest(String username, String password, String url, String shop_account) {

        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("shop_account=" + shop_account);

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
        hashMap.put("shop_account", shop_account);

        return hashMap;
    }
}
