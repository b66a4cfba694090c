/*
 * Builds signed parameters for the shop finance query over a time range and shop.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 门店财务分时段查询网络请求bean
 */

public class ShopFinanceStatisticsRequest {

    /**
     * Signs url, start_time, end_time and shop_id in that order. It returns the last three with
     * nonce, timestamp, sign and username, which is shopId. passWord enters only the signature,
     * and a null filter is signed as "null" but stored as null.
     */
    public static HashMap<String, String> shopFinanceStatisticsRequest(String shopId, String passWord, String url, String start_time, String end_time, String shop_id){
        String nonce;
        String timeStamp;
        String sign;

        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("start_time=" + start_time);
        list.add("end_time=" + end_time);
        list.add("shop_id=" + shop_id);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);

        //1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("shop_id", shop_id);
        return params;
    }
}
