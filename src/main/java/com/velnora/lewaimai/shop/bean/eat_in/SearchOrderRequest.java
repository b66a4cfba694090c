/*
 * Builds the form fields for an eat-in order search. Each filter is written as a name=value string
 * and signed with a fresh nonce, the current time, the username and the key. The fields are then
 * placed in a map next to those auth values.
 */
package com.velnora.lewaimai.shop.bean.eat_in;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchOrderRequest {
    public static HashMap<String, String> searchOrderRequest(String username, String key, String url, String order_id,String customer_id,String start_time,String end_time,String tables_name,String tables_value,String storeId,String page) {
        // The signed list holds url as well, but the returned map does not, so the endpoint takes
        // part in the signature without being sent as a field; key is likewise used only for
        // signing.
        ArrayList<String> parameter = new ArrayList<String>();
        parameter.add("url=" + url);
        parameter.add("order_num=" + order_id);
        parameter.add("customer_id=" + customer_id);
        parameter.add("start_time=" + start_time);
        parameter.add("end_time=" + end_time);
        parameter.add("table_name=" + tables_name);
        parameter.add("table_value=" + tables_value);
        parameter.add("shop_id="+storeId);
        parameter.add("page="+page);

        String nonce = NonceUtil.randomString(5);
        String timestamp = TimeUtil.now();
        String sign = SignUtil.sign(timestamp, nonce, username, key, parameter);
        HashMap<String, String> searchOrderData = new HashMap<String, String>();
        searchOrderData.put("nonce", nonce);
        searchOrderData.put("username", username);
        searchOrderData.put("timestamp", timestamp);
        searchOrderData.put("sign", sign);
        // Map keys match the signed names rather than the parameter names, so order_id goes out as
        // order_num and tables_name as table_name.
        searchOrderData.put("order_num", order_id);
        searchOrderData.put("customer_id", customer_id);
        searchOrderData.put("start_time", start_time);
        searchOrderData.put("end_time", end_time);
        searchOrderData.put("table_name", tables_name);
        searchOrderData.put("table_value", tables_value);
        searchOrderData.put("shop_id",storeId);
        searchOrderData.put("page",page);

        return searchOrderData;
    }
}
