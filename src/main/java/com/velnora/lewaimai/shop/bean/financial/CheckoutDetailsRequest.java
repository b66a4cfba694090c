/*
 * Builds the signed map for fetching one statement's details by id. url and id are signed with the
 * username and password, and the map holds nonce, username, timestamp, sign and id.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckoutDetailsRequest {

    /**
     * 获取对账单详情
     */
    public static HashMap<String, String> CheckoutDetailsRequest(String username, String password, String url, String id) {
        // The nonce comes from StringRandom and the timestamp from MyDateUtils; both are taken
        // fresh on each call rather than reused.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        // A null id becomes "id=null" in the signed list but a null value in the map.
        getparams.add("id=" + id);
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        request.put("id", id);

        return request;
    }
}
