/*
 * Builds the signed form parameters for adding a shop-back activity from a name, start and stop
 * times, get_type and promotion. The values are signed together with the url, a fresh nonce, a
 * timestamp, the username and the key, and returned in a map that leaves out the url but adds the
 * nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddShopBackRequest {
    public static HashMap<String, String> AddShopBackRequest(String username, String key, String url, String activity_name, String starttime, String endtime, String get_type, String promotion) {
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + starttime);
        param.add("activity_stop_time=" + endtime);
        // get_type is signed and sent verbatim; its allowed values are not checked here.
        param.add("get_type=" + get_type);
        param.add("promotion=" + promotion);
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        // Each key below mirrors a param entry, so the sign covers every activity field that is
        // sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", starttime);
        map.put("activity_stop_time", endtime);
        map.put("get_type", get_type);
        map.put("promotion", promotion);
        return map;
    }
}
