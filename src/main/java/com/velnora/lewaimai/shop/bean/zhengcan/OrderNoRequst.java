/*
 * Builds the signed parameter map for the receipt QR-code call from one order number: order_no and
 * the url are signed with a new nonce and timestamp, and the map returns order_no with nonce,
 * username, timestamp and sign, but not url or key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：小票二维码的请求参数
 */

public class OrderNoRequst {
    /**
     * 生成请求参数
     * @param username 用户名
     * @param key  key
     * @param url  请求链接
     * @param order_no 订单号
     */
    public static HashMap<String, String> OrderNoRequst(String username, String key, String url, String order_no) {
        // Only what is in this list feeds the sign, so url is signed even though it is never sent
        // as a parameter here.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("order_no=" + order_no);
        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("order_no", order_no);
        return requestParams;
    }
}
