/*
 * Builds the signed parameter map for an order count query over a time range for one shop. It
 * signs url, both times and shop_id with a fresh nonce and timestamp. It then returns the signing
 * fields with those values, but without url or key.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class TakeOutOrderStatisticsRequest {
    public static HashMap<String,String> takeOutOrderStatisticsRequest(String username,String key,String url,String date,String end_date,String shop_id){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        // The date and end_date arguments go out as start_time and end_time in both the signed
        // list and the map.
        paramStringList.add("start_time=" + date);
        paramStringList.add("end_time=" + end_date);
        paramStringList.add("shop_id="+shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", date);
        params.put("end_time", end_date);
        params.put("shop_id",shop_id);

        return params;
    }
}
