/*
 * Builds the signed parameter map for a by-time order distribution query for one shop and one
 * date. It signs url, the date and shop_id with a fresh nonce and timestamp. It then returns those
 * signing fields together with the date and shop_id.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单时间分布统计
 */
public class OrderByTimeStaRequst {
    public static HashMap<String, String> OrderByTimeStaRequst(String username, String key, String url, String date, String shop_id) {
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url=" + url);
        // The date argument is signed and sent under the name start_time, and no end_time value is
        // included.
        paramStringList.add("start_time=" + date);
        paramStringList.add("shop_id=" + shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time",date);
        params.put("shop_id",shop_id);
        return params;
    }
}
