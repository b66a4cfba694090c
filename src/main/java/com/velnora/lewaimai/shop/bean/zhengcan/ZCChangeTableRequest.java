/*
 * Builds the signed parameter map for moving an order from one table to another: old_table_id,
 * new_table_id and order_id are signed with the url, a new nonce and a timestamp, then returned
 * with the sign but without url or key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：转台
 */

public class ZCChangeTableRequest {

    /**
     * 转台请求参数
     * @param username
     * @param key
     * @param url
     * @param old_table_id
     * @param new_table_id
     * @param order_id
     */
    public static HashMap<String, String> changetableRequest(String username, String key, String url, String old_table_id, String new_table_id, String order_id) {
        // Old and new table ids are passed through with no check, so equal ids or nulls are signed
        // as given, a null becoming the text "null" in the signed string while the map holds null.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("old_table_id=" + old_table_id);
        arrayList.add("new_table_id=" + new_table_id);
        arrayList.add("order_id=" + order_id);

        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("old_table_id",old_table_id);
        requestParams.put("new_table_id", new_table_id);
        requestParams.put("order_id", order_id);
        return requestParams;
    }
}
