/*
 * Builds the signed parameters for the order sum query over a date range. The arguments named
 * start_time and end_time are sent under the keys begin_date and end_date in both the signed list
 * and the map. The nonce and timestamp are generated once and shared by the sign and the map.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class FaDanStaticRequest {
    //    url	是	/andapi/v1/waimai/waimaishangshang_order_sum
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
//    sign	是	签名算法
//    begin_date	是	开始时间
//    end_date	是	结束时间
    public static HashMap<String, String> FaDanStaticRequest(String companyId, String pw, String url,
                                                             String start_time, String end_time) {
        // The url enters only this signing list and is left out of the returned map.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("begin_date=" + start_time);
        paramsList.add("end_date=" + end_time);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, companyId, pw, paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", companyId);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        // These keys must match the names used in the list above, or the map would carry values
        // under names other than those that were signed.
        params.put("begin_date", start_time);
        params.put("end_date", end_time);
        return params;
    }
}
