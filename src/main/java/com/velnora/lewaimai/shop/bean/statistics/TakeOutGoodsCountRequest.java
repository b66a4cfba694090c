/*
 * Builds signed parameter maps for dish sales queries through three independent static methods.
 * They cover a paged range query per shop with an is_new flag, a range query per shop with a
 * keyword, and a paged single-date query. Each lists its values as "name=value" strings after url
 * and signs them with a fresh nonce and timestamp via NewSign. Each returns a map holding nonce,
 * username, timestamp, sign and those same values without url.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询菜品销售统计的请求体
 */

public class TakeOutGoodsCountRequest {
    /**
     * Paged dish sales for one shop from start_time to end_time; is_new is passed through as
     * given, both signed and sent.
     */
    public static HashMap<String, String> takeOutGoodsCountRequest(String username, String key,
                                                             String url, String start_time, String end_time, String shop_id, String page,String is_new) {
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url=" + url);
        paramStringList.add("start_time=" + start_time);
        paramStringList.add("end_time=" + end_time);
        paramStringList.add("shop_id=" + shop_id);
        paramStringList.add("page=" + page);
        paramStringList.add("is_new=" + is_new);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The signature is computed before the map exists, so entries a caller adds to the
        // returned map later are not covered by it.
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("shop_id", shop_id);
        params.put("page", page);
        params.put("is_new", is_new);

        return params;
    }

    /**
     * Range query per shop with a text filter; the keyword argument is signed and sent under the
     * name address.
     */
    public static HashMap<String, String> DateShopKeyRequest(String username, String key,
                                                                   String url, String start_time, String end_time, String shop_id, String keyword) {
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url=" + url);
        paramStringList.add("start_time=" + start_time);
        paramStringList.add("end_time=" + end_time);
        paramStringList.add("shop_id=" + shop_id);
        // Keep this name identical to the map entry below; the keyword is inserted as raw text, so
        // characters such as "=" end up inside the signed string unchanged.
        paramStringList.add("address=" + keyword);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("shop_id", shop_id);
        params.put("address",keyword);

        return params;
    }

    /**
     * Paged query for one date, sent under the plain names date and page, with no shop or range
     * values.
     */
    public static HashMap<String, String> DatePageRequest(String username, String key,
                                                                String url, String date, String page) {
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url=" + url);
        paramStringList.add("date=" + date);
        paramStringList.add("page=" + page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, paramStringList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("date", date);
        params.put("page", page);

        return params;
    }
}
