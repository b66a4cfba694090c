/*
 * Builds the query map for a signed bill-history request. The url and the date fields are listed
 * as name=value strings. A five-character nonce and a timestamp are generated, and
 * NewSign.getNewSign turns timestamp, nonce, username, key and that list into a sign. The returned
 * map carries nonce, username, timestamp, sign and the date fields; the key and the url go only
 * into the sign.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryBillRequst {
    /**
     * 得到url传参Map
     *
     * @param username    账号
     * @param key         密钥
     * @param url         路径
     * @param select_date 查询日期
     * @param start_date  开始日期
     * @param end_date    结束日期
     * @return map
     */
    public static HashMap<String, String> HistoryBillRequst(String username, String key, String url, String select_date, String start_date, String end_date) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("select_date=" + select_date);
        params.add("start_date=" + start_date);
        params.add("end_date=" + end_date);
        // The same nonce and timestamp values feed both the sign and the map, so the map carries
        // exactly the values that were signed.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("select_date", select_date);
        map.put("start_date", start_date);
        map.put("end_date", end_date);

        return map;
    }

    /**
     * Same as the overload above with an extra type field, which is both added to the signed list
     * and put in the map. A null type becomes the text type=null in the signed list but a null
     * value in the map.
     */
    public static HashMap<String, String> HistoryBillRequst(String username, String key, String url, String select_date, String start_date, String end_date,String type) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("select_date=" + select_date);
        params.add("start_date=" + start_date);
        params.add("end_date=" + end_date);
        params.add("type=" + type);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("select_date", select_date);
        map.put("start_date", start_date);
        map.put("end_date", end_date);
        map.put("type", type);

        return map;
    }
}
