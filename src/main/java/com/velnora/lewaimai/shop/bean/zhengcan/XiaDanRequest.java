/*
 * Builds the signed parameter map for placing a dine-in order. The url and 13 business values
 * (ids, food and set-meal lists, party size, table, notes and fees) become name=value strings that
 * SignUtil.generateSign combines with a new nonce, a timestamp, the username and the key. The
 * returned map holds the same 13 values plus nonce, username, timestamp and sign, leaving out url
 * and key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：下单接口的请求参数
 */

public class XiaDanRequest {

    /**
     * 生成请求参数
     *
     * @param username           用户名
     * @param key                key
     * @param url                请求链接
     * @param order_id           订单id
     * @param order_no           自定义订单号
     * @param food_list          商品信息
     * @param foodpackage_array  套餐信息
     * @param person_num         用餐人数
     * @param table_name         桌位号
     * @param note               备注
     * @param admin_note         收银员备注
     * @param cover_charge       餐位费
     * @param activation_fee     开台费
     * @param table_type         桌位类型
     * @param table_id           桌位id
     * @param shop_id            商户ID
     */
    public static HashMap<String, String> XiaDanRequest(String username, String key, String url, String order_id, String order_no, String food_list, String foodpackage_array, String person_num, String table_name,
                                                        String note, String admin_note, String cover_charge, String activation_fee, String table_type, String table_id, String shop_id) {
        // url is signed here but never sent as a map entry.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("order_id=" + order_id);
        arrayList.add("order_no=" + order_no);
        // food_list and foodpackage_array arrive already serialized as strings; they are signed
        // exactly as given, and the map below carries the same argument, so the sent text always
        // matches the signed text.
        arrayList.add("food_list=" + food_list);

        arrayList.add("foodpackage_array=" + foodpackage_array);
        arrayList.add("person_num=" + person_num);
        arrayList.add("table_name=" + table_name);

        arrayList.add("note=" + note);
        arrayList.add("admin_note=" + admin_note);
        arrayList.add("cover_charge=" + cover_charge);

        arrayList.add("activation_fee=" + activation_fee);
        arrayList.add("table_type=" + table_type);
        arrayList.add("table_id=" + table_id);

        arrayList.add("shop_id=" + shop_id);
        // Nonce and timestamp are made once and reused for both the sign and the map, so the
        // values sent are the ones that were signed.
        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

        // A HashMap keeps no insertion order, so the order of the puts below has no effect on the
        // sent parameters; only the list order above reaches the sign.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("order_id", order_id);
        requestParams.put("order_no", order_no);

        requestParams.put("food_list", food_list);
        requestParams.put("foodpackage_array", foodpackage_array);
        requestParams.put("person_num", person_num);

        requestParams.put("table_name", table_name);
        requestParams.put("note", note);
        requestParams.put("admin_note", admin_note);

        requestParams.put("cover_charge", cover_charge);
        requestParams.put("activation_fee", activation_fee);
        requestParams.put("table_type", table_type);

        requestParams.put("table_id", table_id);
        requestParams.put("shop_id", shop_id);
        return requestParams;
    }
}
