package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds signed parameters for gift card goods sales for one brand_id, paged by the page argument.
 */
public class GBSalesStatisticsRequest {
    //    url	是	/andapi/v3/gift_card/stat_goods
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
// 密码+nonce+timestamp+username+请求分销接口的url+自定义参数
//    sign	是	签名算法
//    start_time	是	开始时间
//    end_time	是	结束时间
//    brand_id	是	礼品卡品牌id
//    page	是	页码

    public static HashMap<String, String> GBSalesStatisticsRequest(String companyId, String pw, String url,
                                                                   String start_time, String end_time, String brand_id, String page) {
        // The signed fields must match the custom map entries exactly.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("start_time=" + start_time);
        paramsList.add("end_time=" + end_time);
        paramsList.add("brand_id=" + brand_id);
        paramsList.add("page=" + page);
        // Nonce and timestamp are shared by the sign and the map.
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
        params.put("brand_id", brand_id);
        params.put("page", page);
        return params;
    }
}
