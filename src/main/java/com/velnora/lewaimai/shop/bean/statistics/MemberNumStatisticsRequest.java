/*
 * Builds the signed parameters for member count statistics over a time range, with no shop or page
 * filter. The nonce and timestamp are made once and used both for signing, with the credentials
 * and the url and time entries, and in the returned map. The map holds the sign but neither the
 * url nor the password.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberNumStatisticsRequest {
//    url	是	/andapi/v1/member/get_member_list
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
// 密码+nonce+timestamp+username+请求分销接口的url+自定义参数
//    sign	是	签名算法
//    start_time	是	开始时间
//    end_time	是	结束时间

    public static HashMap<String, String> memberNumStatisticsRequest(String companyId, String pw, String url,
                                                                     String start_time, String end_time) {
        // Only three entries are signed here, and NewSign receives them in this order.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("start_time=" + start_time);
        paramsList.add("end_time=" + end_time);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // A null start_time or end_time is signed as the text "null" but stored in the map as a
        // null value.
        String sign = NewSign.getNewSign(timestamp, nonce, companyId, pw, paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", companyId);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        return params;
    }
}
