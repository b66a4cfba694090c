/*
 * Builds the signed form parameters for editing an existing activity, changing only its stop time
 * and activity amount. The start time and name are not sent. The values are signed with the url, a
 * fresh nonce, a timestamp, the username and the key, and the map returned omits the url.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class EditActivityRequest {
    public static HashMap<String, String> EditActivityRequest(String username, String key, String url, String activity_id, String endtime, String activity_amount) {
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        // The activity_id argument goes out under the key id, both in the signed list and in the
        // map.
        param.add("id=" + activity_id);
        param.add("activity_stop_time=" + endtime);
        param.add("activity_amount=" + activity_amount);
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("id", activity_id);
        map.put("activity_stop_time", endtime);
        map.put("activity_amount", activity_amount);
        return map;
    }
}
