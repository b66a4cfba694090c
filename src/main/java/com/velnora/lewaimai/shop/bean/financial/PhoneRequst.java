/*
 * Builds the signed parameter map for a request carrying a phone number and a verification code.
 * The url, phone and code are signed as name=value strings with a fresh five-character nonce, a
 * timestamp, the username and the key. The returned map holds nonce, username, timestamp, sign,
 * phone and code.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PhoneRequst {
    /**
     * 得到url传参Map
     *
     * @param username 用户名
     * @param key      key
     * @param url      路径
     * @param phone    手机号
     * @param code     验证码
     * @return map
     */
    public static HashMap<String, String> PhoneRequst(String username, String key, String url, String phone, String code) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("phone=" + phone);
        params.add("code=" + code);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);

        // phone and code go into the map under the same names they were signed with.
        map.put("phone", phone);
        map.put("code", code);

        return map;
    }
}
