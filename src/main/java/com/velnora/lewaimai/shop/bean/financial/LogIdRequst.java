/*
 * Builds the signed parameter map for a request keyed by a single log_id. The url and log_id are
 * signed as name=value strings with a fresh five-character nonce, a timestamp, the username and
 * the key. The returned map holds nonce, username, timestamp, sign and log_id.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class LogIdRequst {
    /**
     * 得到url传参Map
     *
     * @param username 账号
     * @param key      密钥
     * @param url      路径
     * @param log_id   提现ID
     * @return map
     */
    public static HashMap<String, String> LogIdRequst(String username, String key, String url, String log_id) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("log_id=" + log_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("log_id", log_id);

        return map;
    }
}
