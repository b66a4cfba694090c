/*
 * Builds signed parameters for a paged goods statistics query filtered by type, time range, shop
 * and machine account.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FastFoodGoodsStatisticsRequest {
    /**
     * Signs seven key=value strings in order: url, type, start_time, end_time, shop_id,
     * machine_account_id and page. It then returns all of them except url, with nonce, timestamp,
     * sign and username set to shopId. shopId is the signing login, while shop_id is a filter. A
     * field added to only one of the list or the map would be sent unsigned or signed but missing.
     */
    public static HashMap<String, String> fastFoodGoodsStatisticsRequest(String shopId, String passWord, String url, String type,String start_time, String end_time, String shop_id,String machine_account_id,String page) {
        String nonce;
        String timeStamp;
        String sign;

        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("type=" + type);
        list.add("start_time=" + start_time);
        list.add("end_time=" + end_time);
        list.add("shop_id=" + shop_id);
        list.add("machine_account_id=" + machine_account_id);
        list.add("page=" + page);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);

        //1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("type", type);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("shop_id", shop_id);
        params.put("machine_account_id", machine_account_id);
        params.put("page", page);
        return params;
    }

}
