/*
 * Three static builders produce signed parameter maps for three kinds of order search, each with
 * its own field names. Each one gathers "name=value" strings for url and every search field, then
 * draws a fresh nonce and timestamp. It passes these with the username and password to NewSign.
 * Finally it copies the nonce, username, timestamp, signature and the raw field values into a new
 * HashMap. url and password are used only for signing and never enter a map. No field is checked,
 * so empty or null filters pass through unchanged.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderSearchRequest {

    /**
     * Signs and returns trade_no, lewaimai_customer_id, nickname, phone, the date range and page;
     * for example, page "2" is signed as "page=2" and stored under the key page.
     */
    public static HashMap<String, String> cordersearchRequest(String username, String password, String url, String trade_no, String lewaimai_customer_id, String nickname, String phone, String start_date, String end_date,String page)

    {

        ArrayList<String> param = new ArrayList<String>();
        param.add("url=" + url);
        param.add("trade_no=" + trade_no);
        param.add("lewaimai_customer_id=" + lewaimai_customer_id);
        param.add("nickname=" + nickname);
        param.add("phone=" + phone);
        param.add("start_date=" + start_date);
        param.add("end_date=" + end_date);
        // page is added last, after the date range, in both the signed list and the map below.
        param.add("page="+page);

        String nonce_str = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(time, nonce_str, username, password, param);

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("trade_no", trade_no);//订单编号
        requestParams.put("lewaimai_customer_id", lewaimai_customer_id);//外卖客户id
        requestParams.put("nickname", nickname);//订单微信昵称
        requestParams.put("phone", phone);//电话
        requestParams.put("start_date", start_date);//开始时间
        requestParams.put("end_date", end_date);//结束时间
        requestParams.put("page", page);//页码
        return requestParams;
    }



    /**
     * Uses its own key names in place of those in cordersearchRequest, spelled exactly as given,
     * for example custom_phone rather than customer_phone and start_time rather than start_date.
     */
    public static HashMap<String, String> takeordersearchRequest(String username, String password, String url, String order_num, String customer_id, String customer_nickname, String custom_phone, String start_time, String end_time, String shop_id, String courier_id,String  page)

    {

        ArrayList<String> param = new ArrayList<String>();
        param.add("url=" + url);
        param.add("order_num=" + order_num);
        param.add("customer_id=" + customer_id);
        param.add("customer_nickname=" + customer_nickname);
        param.add("custom_phone=" + custom_phone);
        param.add("start_time=" + start_time);
        param.add("end_time=" + end_time);
        // courier_id is signed before shop_id, although the arguments arrive as shop_id then
        // courier_id.
        param.add("courier_id="+courier_id);
        param.add("shop_id="+shop_id);
        param.add("page="+page);

        String nonce_str = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(time, nonce_str, username, password, param);

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("order_num", order_num);//订单编号
        requestParams.put("customer_id", customer_id);//外卖客户id
        requestParams.put("customer_nickname", customer_nickname);//订单微信昵称
        requestParams.put("custom_phone", custom_phone);//电话
        requestParams.put("start_time", start_time);//开始时间
        requestParams.put("end_time", end_time);//结束时间
        requestParams.put("shop_id", shop_id);//shopid
        requestParams.put("courier_id", courier_id);//配送员id
        requestParams.put("page", page);//页码
        return requestParams;
    }


    /**
     * Every search key carries a search_ prefix, and search_phone_last is taken as the final
     * argument, after page.
     */
    public static HashMap<String, String> tongchengordersearchRequest(String username, String password, String url, String search_order_no, String search_restaurant_number, String search_nickname, String search_phone, String search_start_time, String search_end_time, String search_tc_shop_id, String search_courier_id, String page,String search_phone_last)

    {

        ArrayList<String> param = new ArrayList<String>();
        param.add("url=" + url);
        param.add("search_order_no=" + search_order_no);
        param.add("search_restaurant_number=" + search_restaurant_number);
        param.add("search_nickname=" + search_nickname);
        param.add("search_phone=" + search_phone);
        param.add("search_start_time=" + search_start_time);
        param.add("search_end_time=" + search_end_time);
        param.add("search_courier_id=" + search_courier_id);
        param.add("search_tc_shop_id="+search_tc_shop_id);
        // search_phone_last is signed before page but put into the map after it; since HashMap
        // keeps no order, only the signed list's order carries meaning.
        param.add("search_phone_last="+search_phone_last);
        param.add("page="+page);

        String nonce_str = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(time, nonce_str, username, password, param);

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("search_order_no", search_order_no);//订单编号
        requestParams.put("search_restaurant_number", search_restaurant_number);
        requestParams.put("search_nickname", search_nickname);//昵称
        requestParams.put("search_phone", search_phone);//电话
        requestParams.put("search_start_time", search_start_time);//开始时间
        requestParams.put("search_end_time", search_end_time);//结束时间
        requestParams.put("search_tc_shop_id", search_tc_shop_id);//店铺id
        requestParams.put("search_courier_id", search_courier_id);//配送员id
        requestParams.put("page", page);//页码
        // A null argument is stored here as null, while the signed list holds
        // "search_phone_last=null".
        requestParams.put("search_phone_last", search_phone_last);

        return requestParams;
    }
}
