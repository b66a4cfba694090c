/*
 * Builds the signed request parameters for one branch's finance statistics over a date range. A
 * fresh nonce and timestamp are made once and passed, with the account name, the password and a
 * list of url and filter entries, to NewSign. The returned map then carries those same nonce and
 * timestamp values, the resulting sign, and the raw filter values.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class BranchFinanceStatisticsRequest {
//    url	是	/andapi/v1/account/shop_account_stat
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
// 密码+nonce+timestamp+username+请求分销接口的url+自定义参数
//    sign	是	签名算法
//    shop_id	是	分店id
//    start_time	是	开始日期Y-m-d
//    end_time	是	结束日期Y-m-d
    public static HashMap<String, String> branchFinanceStatisticsRequest(String companyId, String pw, String url,
                                                                         String begin_data, String end_data, String shop_id) {
        // The url is only part of the signing input, and the returned map gets no url entry.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("start_time=" + begin_data);
        paramsList.add("end_time=" + end_data);
        paramsList.add("shop_id=" + shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // Null arguments end up differently in the two outputs. The list holds the text
        // "shop_id=null", while the map stores a real null value.
        String sign = NewSign.getNewSign(timestamp, nonce, companyId, pw, paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", companyId);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", begin_data);
        params.put("end_time", end_data);
        params.put("shop_id", shop_id);
        return params;
    }
}
