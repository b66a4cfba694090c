/*
 * Builds the signed parameter map for a member recharge statistics query covering a start and end
 * time for one shop. The static method lists the query values and takes a fresh nonce and
 * timestamp. NewSign then computes a signature from them with the caller's username and key. The
 * method returns one map holding the signing fields plus the query values.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 会员充值统计
 */
public class MemberRechargeStaRequest {


    /**
     * 会员充值统计
     */
    public static HashMap<String, String> MemberRechargeStaRequest(String username, String key, String url, String start_time, String end_time, String shop_id) {
        // url is signed but never put in the returned map, and key goes only to the signer.
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url=" + url);
        paramStringList.add("start_time=" + start_time);
        paramStringList.add("end_time=" + end_time);
        paramStringList.add("shop_id=" + shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time",start_time);
        params.put("end_time",end_time);
        params.put("shop_id",shop_id);
        return params;
    }
}
