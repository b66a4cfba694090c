/*
 * Builds the signed map for listing statements in a date range. url, select_date, start_date and
 * end_date are signed with the username and password through NewSign.getNewSign. The returned map
 * carries nonce, username, timestamp, sign and the three date values, but neither url nor
 * password.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckoutRecordRequst {

    /**
     * 获取对账单记录
     */
    public static HashMap<String, String> CheckoutRecordRequst(String username, String password, String url,
                                                               String select_date, String start_date, String end_date) {
        // Unlike BalanceRecordRequst, this method has no type parameter, so only three query
        // values are signed after url.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        getparams.add("select_date=" + select_date);
        getparams.add("start_date=" + start_date);
        getparams.add("end_date=" + end_date);


        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        // The date strings are stored as given; nothing checks their format or that start_date is
        // before end_date.
        request.put("select_date", select_date);
        request.put("start_date", start_date);
        request.put("end_date", end_date);


        return request;


    }
}
