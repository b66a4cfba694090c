/*
 * Builds signed parameters for two cashier statistics queries over a time range and shop, one
 * filtered by shouyinji_id and one by account_id. Both methods list the signed key=value strings
 * with url first and sign them with a new nonce and timestamp through SignUtil.createSign. They
 * then return a map of nonce, username, timestamp, sign and the filters, leaving url out.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StatisticsCashierRequest {
    /**
     * Signs url, start_time, end_time, shop_id and shouyinji_id in that order. shopId is the login
     * sent as username and differs from the shop_id filter.
     */
    public static HashMap<String,String> statisticsZhengcanRequest(String shopId, String passWord, String url, String start_time, String end_time, String shop_id, String shouyinji_id) {

        String nonce;
        String timeStamp;
        String sign;
        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("start_time=" + start_time);
        list.add("end_time=" + end_time);
        list.add("shop_id=" + shop_id);
        list.add("shouyinji_id=" + shouyinji_id);


        // The nonce and timestamp are new on each call, and the sign depends on both, so the three
        // must travel together in the same returned map.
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
        params.put("shouyinji_id", shouyinji_id);

        return params;

    }

    /**
     * Differs from statisticsZhengcanRequest only in its last field: account_id replaces
     * shouyinji_id in both the signed list and the map. A new field must go into both places, or
     * it is sent unsigned or signed but never sent.
     */
    public static HashMap<String,String> statisticsDetailRequest(String shopId, String passWord, String url, String start_time, String end_time, String shop_id, String account_id) {

        String nonce;
        String timeStamp;
        String sign;
        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("start_time=" + start_time);
        list.add("end_time=" + end_time);
        list.add("shop_id=" + shop_id);
        list.add("account_id=" + account_id);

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
        params.put("account_id", account_id);

        return params;

    }
}
