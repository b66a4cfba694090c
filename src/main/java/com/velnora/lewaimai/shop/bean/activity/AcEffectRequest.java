/*
 * Builds the signed form parameters for querying an activity's effect over a time range. The url,
 * activity id and the two times go into a list that NewSign.getNewSign signs together with a fresh
 * nonce, timestamp, username and key. The returned map carries the nonce, username, timestamp,
 * sign and the same id and times, but not the url.
 */
package com.velnora.lewaimai.shop.bean.activity;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AcEffectRequest {
    public static HashMap<String,String> AcEffectRequest(String username, String key, String url, String activity_id, String starttime, String endtime) {
        ArrayList<String> param = new ArrayList<>();
        param.add("url=" + url);
        param.add("activity_id=" + activity_id);
        param.add("start_time=" + starttime);
        param.add("end_time=" + endtime);
        String randomStr = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, randomStr, username, key, param);
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", randomStr);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("activity_id", activity_id);
        map.put("start_time", starttime);
        map.put("end_time", endtime);
        return map;
    }
}
