/*
 * Builds the signed form parameters for adding a manzeng activity from a name, start and stop
 * times, manzeng_is_communion, weeks and promotion. These values are listed with the url, signed
 * through NewSign with a fresh nonce, a timestamp, the username and the key, and then returned in
 * a map without the url.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ManZengRequest {
    public static HashMap<String, String> ManZengRequest(String username, String key, String url, String activity_name, String starttime, String endtime, String manzeng_is_communion, String weeks, String promotion) {
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + starttime);
        param.add("activity_stop_time=" + endtime);
        param.add("manzeng_is_communion=" + manzeng_is_communion);
        // weeks is taken as one string here, while AcDetailResponse reads weeks back as a list of
        // integers.
        param.add("weeks=" + weeks);
        param.add("promotion=" + promotion);
        // The nonce and timestamp from this call are used for both the sign and the map.
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        // Keys here must match the names used in param, or the sign would not cover what is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", starttime);
        map.put("activity_stop_time", endtime);
        map.put("manzeng_is_communion", manzeng_is_communion);
        map.put("weeks", weeks);
        map.put("promotion", promotion);
        return map;
    }
}
