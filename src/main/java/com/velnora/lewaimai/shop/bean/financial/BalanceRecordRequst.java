/*
 * Builds the signed parameter map for a balance-record query. A nonce and a timestamp are
 * generated. Then url, select_date, start_date, end_date and type are signed with the username and
 * password through NewSign.getNewSign. The map carries nonce, username, timestamp and sign, plus
 * the four query values.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class BalanceRecordRequst {

    /**
     * A static method named like its class; it returns a new map on every call and keeps no state.
     */
    public static HashMap<String, String> BalanceRecordRequst(String username, String password, String url,
                                                              String select_date, String start_date, String end_date, String type) {
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        // url is the first signed entry but is never added to the map, so the result has eight
        // keys: four for signing and four query values.
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        getparams.add("select_date=" + select_date);
        getparams.add("start_date=" + start_date);
        getparams.add("end_date=" + end_date);

        getparams.add("type=" + type);

        // The password is used only here, as an input to the signature, and never appears in the
        // map.
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        request.put("select_date", select_date);
        request.put("start_date", start_date);
        request.put("end_date", end_date);
        request.put("type", type);

        return request;


    }
}
