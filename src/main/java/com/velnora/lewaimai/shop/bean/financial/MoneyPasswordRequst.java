/*
 * Builds signed parameter maps for requests that carry an amount and a password. Each method lists
 * url and its business fields as name=value strings, obtains a five-character nonce and a
 * timestamp, and passes them with username and key to NewSign.getNewSign. The returned map holds
 * nonce, username, timestamp, sign and the same business fields, without url and key. The two
 * methods differ only in the field names they use and in whether finance_type is sent.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyPasswordRequst {

    /**
     * 得到url传参Map
     *
     * @param username 用户名
     * @param key      key
     * @param url      路径
     * @param money    money
     * @param password 密码
     * @return map
     */
    public static HashMap<String, String> MoneyPasswordRequst(String username, String key, String url, String money, String password, String finance_type) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("money=" + money);
        // The password argument is signed and sent under the name withdraw_pwd, not password; the
        // signed entry and the map key must use the same name.
        params.add("withdraw_pwd=" + password);
        params.add("finance_type=" + finance_type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("money", money);
        map.put("withdraw_pwd", password);
        map.put("finance_type", finance_type);


        return map;
    }
    /**
     *
     * @param username 用户名
     * @param key      key
     * @param url      路径
     * @param money    money
     * @param password 密码
     * @return map
     */
    public static HashMap<String, String> MoneyPasswordRequst2(String username, String key, String url, String money, String password) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("money=" + money);
        // Here the password is signed and sent under the name password, and no finance_type is
        // included in either the sign or the map.
        params.add("password=" + password);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        map.put("money", money);
        map.put("password", password);


        return map;
    }
}
