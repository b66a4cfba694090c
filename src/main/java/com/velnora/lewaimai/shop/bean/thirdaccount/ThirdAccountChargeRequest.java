/*
 * Builds signed parameter maps for charging an account and querying a charge. Each static method
 * follows the same path: it puts url and the request values into a list as name=value strings and
 * takes a five-character string from StringRandom and a timestamp from MyDateUtils. It passes
 * both, with the username, password and the list, to NewSign, then returns a map holding nonce,
 * username, timestamp, sign and the request values. url and password feed only the sign and never
 * appear in the map. The methods share no state, so they can be called in any order.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ThirdAccountChargeRequest {

    /**
     * Charge request that adds set_id. Apart from set_id, its list and map match the
     * seven-argument ThirdAccountChargeRequest.
     */
    public static HashMap<String, String> RankRequest(String username, String password, String url, String price, String online_pay_type, String pay_type,String type, String set_id) {

        ArrayList<String> paralist = new ArrayList<String>();
        // Entries go in as url, price, type, online_pay_type, pay_type, set_id. The returned
        // HashMap has no order, so only this list fixes the sequence handed to NewSign.
        paralist.add("url="+url);
        paralist.add("price="+price);
        paralist.add("type="+type);
        paralist.add("online_pay_type="+online_pay_type);
        paralist.add("pay_type="+pay_type);
        paralist.add("set_id="+set_id);


        // The nonce and timestamp are taken once and reused in the map, so the sent values are the
        // ones the sign was built from.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);

        data.put("price",price);
        data.put("online_pay_type",online_pay_type);
        data.put("pay_type",pay_type);
        data.put("type",type);
        data.put("set_id",set_id);


        return data;
    }
    /**
     * Query by order number alone. The signed list holds url and order_no, and the map adds only
     * order_no to the header fields.
     */
    public static HashMap<String, String> ThirdAccountChargeQueryRequest(String username, String password, String url, String order_no) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url="+url);
        paralist.add("order_no="+order_no);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);

        data.put("order_no",order_no);

        return data;
    }
    /**
     * Same as the query above, with type added after order_no in the list and also placed in the
     * map.
     */
    public static HashMap<String, String> ThirdAccountChargeQueryTypeRequest(String username, String password, String url, String order_no,String type) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url="+url);
        paralist.add("order_no="+order_no);
        paralist.add("type="+type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);

        data.put("order_no",order_no);
        data.put("type",type);

        return data;
    }


    /**
     * Charge without type: price, online_pay_type and pay_type are signed and sent. The
     * seven-argument overload below is chosen instead when a type argument is passed.
     */
    public static HashMap<String, String> ThirdAccountChargeRequest(String username, String password, String url, String price, String online_pay_type, String pay_type) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url="+url);
        paralist.add("price="+price);
        paralist.add("online_pay_type="+online_pay_type);
        paralist.add("pay_type="+pay_type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);

        data.put("price",price);
        data.put("online_pay_type",online_pay_type);
        data.put("pay_type",pay_type);

        return data;
    }
    /**
     * Charge with type. In the list, type sits right after price and ahead of the payment fields,
     * while its position in the map does not matter.
     */
    public static HashMap<String, String> ThirdAccountChargeRequest(String username, String password, String url, String price, String online_pay_type, String pay_type,String type
    ) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url="+url);
        paralist.add("price="+price);
        paralist.add("type="+type);
        paralist.add("online_pay_type="+online_pay_type);
        paralist.add("pay_type="+pay_type);


        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);

        data.put("price",price);
        data.put("online_pay_type",online_pay_type);
        data.put("pay_type",pay_type);
        data.put("type",type);


        return data;
    }
}
