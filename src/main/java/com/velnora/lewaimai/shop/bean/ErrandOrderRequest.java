/*
 * Builds the signed parameter map for one page of campus errand orders of a given type.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 校园跑腿订单列表请求数据
 */
public class ErrandOrderRequest {
    /**
     * page and pageSize are Strings passed through as given, with no range check here. type, page
     * and pageSize are signed and sent; url is signed but not sent, and password goes only to the
     * signing call.
     */
    public static HashMap<String, String> errandOrderRequest(String username, String password, String url, String type, String page, String pageSize) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("type=" + type);
        list.add("page=" + page);
        list.add("pageSize=" + pageSize);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }
}
