package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds signed parameters for the valid customer count chart, paged by the page argument.
 */
public class ChartCustomerCountRequest {
//    url	是	/andapi/v1/check/valid_customer_count
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
// 密码+nonce+timestamp+username+请求分销接口的url+自定义参数
//    sign	是	签名算法
//    start_time	是	开始时间
//    end_time	是	结束时间
//    page	是	页码

    public static HashMap<String, String> chartcustomercountRequest(String companyId, String pw, String url,
                                                                    String start_time, String end_time, String page) {
        // The signing list holds url plus every custom field; a field added to the map but not
        // here would make the sign mismatch.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("start_time=" + start_time);
        paramsList.add("end_time=" + end_time);
        paramsList.add("page=" + page);
        // Nonce and timestamp are generated once and reused for both the sign and the map.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, companyId, pw, paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", companyId);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        return params;
    }
}
