/*
 * Builds the signed parameter map for querying a dine-in order by receipt number: trade_no and
 * is_clear are signed with the url, a new nonce and a timestamp, and returned beside the sign
 * without url or key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：查询正餐接口的请求参数
 */

public class QueryZhengCanRequst {
    /**
     * 生成请求参数
     * @param username 用户名
     * @param key  key
     * @param url  请求链接
     * @param trade_no 小票订单号
     * @param is_clear 0普通查询1修复订单去清理
     */
    public static HashMap<String, String> QueryZhengCanRequst(String username, String key, String url, String trade_no, String is_clear) {
        // is_clear is passed through untouched, so it must already be the text "0" for a plain
        // query or "1" for repair-and-clear; a null would be signed as "is_clear=null".
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("trade_no=" + trade_no);
        arrayList.add("is_clear=" + is_clear);

        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("trade_no", trade_no);
        requestParams.put("is_clear", is_clear);
        return requestParams;
    }
}
