/*
 * Builds the signed form parameters for adding an activity with a name, start and stop times, an
 * activity amount and a promotion value. Values are signed together with the url, a nonce, a
 * timestamp, the username and the key, then returned in a map without the url.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AddNewJianRequest {
    public static HashMap<String, String> AddNewJianRequest(String username, String key, String url, String activity_name, String starttime, String endtime, String activity_amount, String promotion) {
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_name=" + activity_name);
        param.add("activity_start_time=" + starttime);
        param.add("activity_stop_time=" + endtime);
        param.add("activity_amount=" + activity_amount);
        // The promotion argument is signed and sent under the name discount, not promotion; the
        // map entry below uses the same key, so both stay in step.
        param.add("discount=" + promotion);
        // Nonce and timestamp are fresh on each call and shared by the sign and the map.
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_name", activity_name);
        map.put("activity_start_time", starttime);
        map.put("activity_stop_time", endtime);
        map.put("activity_amount", activity_amount);
        map.put("discount", promotion);
        return map;
    }
}
