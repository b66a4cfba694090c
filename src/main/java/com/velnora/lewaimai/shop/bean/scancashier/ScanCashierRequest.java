/*
 * Builds signed form parameters for five cashier calls: pay, order detail, order list, cancel and
 * status check. Each static method follows the same steps. It lists the signed fields as key=value
 * strings with url first and takes a nonce and a timestamp. It passes those, with shopId, passWord
 * and the list, to SignUtil.createSign. It then returns a HashMap of nonce, username, timestamp,
 * sign and the call's own fields. url is signed but never put into the map, and passWord enters
 * only the signature.
 */
package com.velnora.lewaimai.shop.bean.scancashier;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanCashierRequest {

    /**
     * Signs url, value, zhifu_type and zhifu_code in that order and returns the last three beside
     * the signing fields. A null argument reaches the signature as the text "null" through string
     * concatenation, while the map stores a real null for it.
     */
    public static HashMap<String, String> getPayRequest(String shopId, String passWord, String url, String value, String zhifu_type, String zhifu_code) {
        String nonce;
        String timeStamp;
        String sign;
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("value=" + value);
        list.add("zhifu_type=" + zhifu_type);
        list.add("zhifu_code=" + zhifu_code);
        // A new nonce and timestamp are taken on each call, so the sign only matches the values
        // placed in this same map.
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        // createSign receives the list in the order built above, so reordering or renaming an
        // entry changes its input, and each signed field must also be put into params below.
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("value", value);
        params.put("zhifu_type", zhifu_type);
        params.put("zhifu_code", zhifu_code);
        return params;

    }
//订单详情
    public static HashMap<String, String> getOrderDetailRequest(String shopId, String passWord, String url, String id) {
        // Signs url and id; the map carries id plus the four signing fields.
        String nonce;
        String timeStamp;
        String sign;
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("id=" + id);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);
        //1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("id", id);
        return params;
    }
//订单列表

    public static HashMap<String, String> getOrderListRequest(String shopId, String passWord, String url, String page) {

        // Signs url and page; page is sent as given, with no check of its format or range.
        String nonce;
        String timeStamp;
        String sign;
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("page=" + page);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);
//1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("page", page);
        return params;
    }
//取消订单
    public static HashMap<String, String> getCancelOrderRequest(String shopId, String passWord, String url, String out_trade_no) {

        // Builds the same map as the status check for the same out_trade_no; only the url passed
        // in makes the two signatures differ.
        String nonce;
        String timeStamp;
        String sign;
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("out_trade_no=" + out_trade_no);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);
//1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("out_trade_no", out_trade_no);
        return params;
    }
//检查订单状态
    public static HashMap<String, String> getCheckOrderStatusRequest(String shopId, String passWord, String url, String out_trade_no) {

        // Same steps as the cancel request; only the caller's url separates the two.
        String nonce;
        String timeStamp;
        String sign;
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("out_trade_no=" + out_trade_no);
        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);
        //1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("out_trade_no", out_trade_no);
        return params;
    }



}
