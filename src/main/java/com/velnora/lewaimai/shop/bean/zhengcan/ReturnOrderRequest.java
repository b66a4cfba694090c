/*
 * Builds the signed parameter map for sending dishes back on an order: order_id, item and memo are
 * signed with the url, a new nonce and a timestamp, and returned with the sign but without url or
 * key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnOrderRequest {
    /**
     * 提交退菜请求参数
     * @param username
     * @param key
     * @param url
     * @param order_id
     * @param item 商品主菜、套餐中主菜的cart_id
     * @param memo 退菜原因等备注信息
     */
    public static HashMap<String, String> returnOrderRequest(String username, String key, String url, String order_id, String item, String memo) {
        // The entries here and the map keys below must stay in step, because the sign is computed
        // only from this list; memo text is joined in verbatim, with no escaping of '=' or any
        // other character.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("order_id=" + order_id);
        arrayList.add("item=" + item);
        arrayList.add("memo=" + memo);
        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("order_id", order_id);
        requestParams.put("item", item);
        requestParams.put("memo", memo);
        return requestParams;
    }
}
