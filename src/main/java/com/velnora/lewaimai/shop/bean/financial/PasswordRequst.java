/*
 * Builds signed parameter maps for requests that carry two password values. Each of the three
 * methods signs url plus the two values as name=value strings with a fresh five-character nonce, a
 * timestamp, the username and the key via NewSign.getNewSign. It then returns a map of nonce,
 * username, timestamp, sign and the two values. The methods differ only in the field names:
 * shop_pwd/shop_pwd1, password1/password2 and password/re_password.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PasswordRequst {
    /**
     * 得到url传参Map
     *
     * @param username 用户名
     * @param key      key
     * @param url      路径
     * @param shop_pwd 密码
     * @return map
     */
    public static HashMap<String, String> PasswordRequst(String username, String key, String url, String shop_pwd, String shop_pwd1) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_pwd=" + shop_pwd);
        params.add("shop_pwd1=" + shop_pwd1);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        // url is signed but left out of the map, and the key reaches the result only through the
        // sign.
        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("shop_pwd", shop_pwd);
        map.put("shop_pwd1", shop_pwd1);

        return map;
    }

    /**
     * Takes the same arguments as PasswordRequst, but shop_pwd is signed and sent as password1 and
     * shop_pwd1 as password2; the names in the signed list and the map keys must stay in step.
     */
    public static HashMap<String, String> PasswordRequst2(String username, String key, String url, String shop_pwd, String shop_pwd1) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("password1=" + shop_pwd);
        params.add("password2=" + shop_pwd1);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("password1", shop_pwd);
        map.put("password2", shop_pwd1);

        return map;
    }


    /**
     * Variant that uses the names password and re_password for the first and second value.
     */
    public static HashMap<String, String> PasswordRequst3(String username, String key, String url, String shop_pwd, String shop_pwd1) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("password=" + shop_pwd);
        params.add("re_password=" + shop_pwd1);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("password", shop_pwd);
        map.put("re_password", shop_pwd1);

        return map;
    }
}
