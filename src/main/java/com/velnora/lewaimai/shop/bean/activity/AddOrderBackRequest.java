/*
 * Builds the signed form parameters for adding an order-back activity from a name, start and stop
 * times and a promotion string. The values are signed along with the url, a nonce, a timestamp,
 * the username and the key, and the map returned holds everything except the url.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddOrderBackRequest {
    public static HashMap<String, String> AddOrderBackRequest(String username, String key, String url, String activity_name, String starttime, String endtime, String promotion) {
        // The url only feeds the sign; it is never placed in the returned map.
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + starttime);
        param.add("activity_stop_time=" + endtime);
        param.add("promotion=" + promotion);
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        // Only entries that also appear in param are covered by the sign.
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", starttime);
        map.put("activity_stop_time", endtime);
        map.put("promotion", promotion);
        return map;
    }
}
