/*
 * Builds the signed parameter map for today's takeout statistics query. It signs url and is_new
 * with a fresh nonce and timestamp under the caller's username and key. It returns the signing
 * fields plus is_new.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 外卖今日统计的请求实体类
 */
public class TakeOutTodayCountRequest {
    public static HashMap<String,String> takeOutTodayCountRequest(String username, String key,String url,String is_new){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        // is_new is the only query value; a null here is signed as the text "is_new=null" and
        // stored in the map as null.
        paramStringList.add("is_new=" + is_new);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("is_new", is_new);

        return params;
    }
}
