/*
 * Builds signed parameter maps for requests that carry a single password. Both methods sign url
 * and the password as name=value strings along with a fresh five-character nonce, a timestamp, the
 * username and the key through NewSign.getNewSign. Each returns nonce, username, timestamp, sign
 * and the password in a map.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PasswordRequst2 {
    /**
     * 得到url传参Map
     *
     * @param username 用户名
     * @param key      key
     * @param url      路径
     * @param shop_pwd 密码
     * @return map
     */
    public static HashMap<String, String> PasswordRequst2(String username, String key, String url, String shop_pwd) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_pwd=" + shop_pwd);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        // Only the password is added beside the four signing fields; url stays out of the map.
        map.put("shop_pwd", shop_pwd);

        return map;
    }

    /**
     * Identical to PasswordRequst2 above, except that the value is signed and sent under the name
     * password instead of shop_pwd.
     */
    public static HashMap<String, String> PasswordRequst3(String username, String key, String url, String shop_pwd) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("password=" + shop_pwd);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("password", shop_pwd);

        return map;
    }

}
