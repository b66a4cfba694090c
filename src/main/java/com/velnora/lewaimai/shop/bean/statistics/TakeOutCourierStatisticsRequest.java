/*
 * Builds the signed parameter map for a courier statistics query over a start and end time. It
 * signs url and the query values with a fresh nonce and timestamp under the caller's username and
 * key. It then returns the signing fields and query values, leaving out url and key.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取骑士账号下销售金额统计的请求体
 */

public class TakeOutCourierStatisticsRequest {
    public static HashMap<String,String> takeOutCourierStatisticsRequest(String username,String key,String url,String start_time,String end_time,String hr_account){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("start_time="+start_time);
        paramStringList.add("end_time="+end_time);
        // hr_account goes out as courier_id in both the signed list and the map.
        paramStringList.add("courier_id="+hr_account);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("start_time",start_time);
        params.put("end_time", end_time);
        params.put("courier_id", hr_account);

        return params;
    }
}
