/*
 * Builds the signed form parameters for adding an activity defined by a name, start and stop
 * times, full_immunity_type, fixed_amount, activity_amount and promotion. Each value is passed
 * through as the given string, with no validation or conversion, and the result is a map ready to
 * be sent as form fields.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddDeliveryJianRequest {
    public static HashMap<String, String> AddDeliveryJianRequest(String username, String key, String url, String activity_name, String activity_start_time, String activity_stop_time, String full_immunity_type, String fixed_amount, String activity_amount, String promotion) {
        // Entries are written as name=value and include the url, which is signed but is not put in
        // the returned map.
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + activity_start_time);
        param.add("activity_stop_time=" + activity_stop_time);
        param.add("full_immunity_type=" + full_immunity_type);
        param.add("fixed_amount=" + fixed_amount);
        param.add("activity_amount=" + activity_amount);
        param.add("promotion=" + promotion);
        // A new nonce and timestamp are taken on each call, so every returned map carries its own
        // pair even when the other arguments repeat.
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        // Only values listed in param are covered by the sign, so a key added to this map without
        // a matching param entry would be sent unsigned.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", activity_start_time);
        map.put("activity_stop_time", activity_stop_time);
        map.put("full_immunity_type", full_immunity_type);
        map.put("fixed_amount", fixed_amount);
        map.put("activity_amount", activity_amount);
        map.put("promotion", promotion);
        return map;
    }
}
