/*
 * Builds the signed parameter map for a withdrawal request. The url, money and password1 are
 * signed as name=value strings with a fresh five-character nonce, a timestamp, the username and
 * the key. The returned map holds nonce, username, timestamp, sign, money and password1.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class TiXianRequst {

    /**
     * 得到url传参Map
     *
     * @param username  账号
     * @param key       密钥
     * @param url       路径
     * @param money     money
     * @param password1 密码
     * @return map
     */
    public static HashMap<String, String> TiXianRequst(String username, String key, String url, String money, String password1) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("money=" + money);
        // The list keeps the insertion order url, money, password1 when handed to getNewSign,
        // unlike the returned HashMap, which keeps no order.
        params.add("password1=" + password1);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("money", money);
        map.put("password1", password1);

        return map;
    }
}
