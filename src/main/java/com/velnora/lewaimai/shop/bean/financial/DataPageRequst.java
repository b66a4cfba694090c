/*
 * Builds the signed map for a paged query by date and type. url, date, page and type are signed
 * with the username and password. The map returns nonce, username, timestamp, sign, date, page and
 * type.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class DataPageRequst {
    /**
     * page is a String and is used as given in both places; for page "2" the signed entry is
     * "page=2", and nothing checks that it is a positive number.
     */
    public static HashMap<String, String> DataPageRequst(String username, String password, String url, String date, String page, String type) {
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url="+url);
        getparams.add("date=" + date);
        getparams.add("page=" + page);
        getparams.add("type=" + type);

        // The signature is computed before the map is built, from the same strings the map
        // receives.
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        request.put("date",date);
        request.put("page", page);
        request.put("type", type);

        return request;


    }
}
