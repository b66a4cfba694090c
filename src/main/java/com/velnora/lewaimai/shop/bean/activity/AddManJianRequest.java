/*
 * Builds the signed form parameters for adding an activity from a name, start and stop times,
 * is_only_promotion, activity_amount and promotion, all as strings. The values are first listed as
 * name=value pairs with the url and signed through NewSign, then repeated in the returned map
 * beside the nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddManJianRequest {
    public static HashMap<String, String> AddManJianRequest(String username, String key, String url, String activity_name, String activity_start_time, String activity_stop_time, String is_only_promotion, String activity_amount, String promotion) {
        // The url is part of what gets signed but is left out of the map built below.
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + activity_start_time);
        param.add("activity_stop_time=" + activity_stop_time);
        param.add("is_only_promotion=" + is_only_promotion);
        param.add("activity_amount=" + activity_amount);
        param.add("promotion=" + promotion);
        // The nonce and timestamp are generated per call and reused for both the sign and the map.
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        // Keys here must match the names used in param; a field present in only one of the two
        // would leave the sign and the sent data out of step.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", activity_start_time);
        map.put("activity_stop_time", activity_stop_time);
        map.put("is_only_promotion", is_only_promotion);
        map.put("activity_amount", activity_amount);
        map.put("promotion", promotion);
        return map;
    }
}
