/*
 * Builds signed parameter maps for order count statistics, with one static method per query shape.
 * Ranges are named either begin_date/end_date or start_time/end_time, and a single day is named
 * day or select_date. Optional filters cover shop_id, area_id, tc_shop_ids and page. Every method
 * follows the same steps: it lists each value as a "name=value" string headed by url and draws a
 * fresh nonce and timestamp. It passes them with username and key to NewSign, then copies nonce,
 * username, timestamp, sign and the same values, without url, into a new map. No state is shared
 * between calls.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static builders and keeps no fields.
 */
public class OrderCountRequest {

    /**
     * Range count by begin_date and end_date with a page; the start_time and end_time arguments
     * are sent under those begin/end names. The seven-string overload below adds an account before
     * page, so passing one extra argument selects the shop_id variant instead.
     */
    public static HashMap<String,String> cordercountRequest(String username,String key,String url,String start_time,String end_time,String page){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("begin_date="+start_time);
        paramStringList.add("end_date="+end_time);
        paramStringList.add("page="+page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The signature covers url and the listed values, while nonce, timestamp and username
        // reach the signer as separate arguments rather than as list entries.
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("begin_date",start_time);
        params.put("end_date",end_time);
        params.put("page",page);
        return params;
    }

    /**
     * account 为 "0" 时不带 tc_shop_ids 参数
     */
    public static HashMap<String,String> TcordercountRequest(String username,String key,String url,String start_time,String end_time,String account){
        // Unlike the other builders, both the signed list and the map here vary in size depending
        // on account.
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("begin_date="+start_time);
        paramStringList.add("end_date="+end_time);
        // account must not be null, since equals is called on it; with account "12" both the
        // signed list and the map gain tc_shop_ids=12, and with "0" neither does.
        if(!account.equals("0")){
            paramStringList.add("tc_shop_ids=" + account);
        }
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("begin_date",start_time);
        params.put("end_date",end_time);
        // Repeats the same test used for the signed list, so the sent entries match what was
        // signed; change both checks together.
        if(!account.equals("0")){
            params.put("tc_shop_ids", account);
        }

        return params;
    }

    /**
     * Range count filtered by area_id, using the begin_date and end_date names; area_id is always
     * added, and a null value is signed as the text "area_id=null".
     */
    public static HashMap<String,String> TcordercountAreaRequest(String username,String key,String url,String start_time,String end_time,String area_id){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("begin_date="+start_time);
        paramStringList.add("end_date="+end_time);
        paramStringList.add("area_id=" + area_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("begin_date",start_time);
        params.put("end_date",end_time);
        params.put("area_id",area_id);

        return params;
    }

    /**
     * Per-shop range count that uses the start_time and end_time names rather than begin_date and
     * end_date, plus shop_id and page.
     */
    public static HashMap<String,String> ordercountRequest(String username,String key,String url,String start_time,String end_time,String shop_id,String page){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("start_time="+start_time);
        paramStringList.add("end_time="+end_time);
        paramStringList.add("shop_id=" + shop_id);
        paramStringList.add("page=" + page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("start_time",start_time);
        params.put("end_time",end_time);
        params.put("shop_id",shop_id);
        params.put("page",page);
        return params;
    }

    /**
     * Single-day count: the date is signed and sent as day, together with page.
     */
    public static HashMap<String,String> ordercountDayRequest(String username,String key,String url,String date,String page){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("day="+date);
        paramStringList.add("page="+page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("day",date);
        params.put("page", page);
        return params;
    }

    /**
     * Single-day count like the one above, but the date is sent under select_date instead of day.
     */
    public static HashMap<String,String> cordercountDayRequest(String username,String key,String url,String date, String page){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("select_date="+date);
        paramStringList.add("page=" + page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("select_date",date);
        params.put("page", page);
        return params;
    }

    /**
     * Per-shop range count with begin_date and end_date; the account argument is signed and sent
     * as shop_id.
     */
    public static HashMap<String,String> cordercountRequest(String username,String key,String url,String start_time,String end_time,String account,String page){
        ArrayList<String> paramStringList = new ArrayList<>();
        paramStringList.add("url="+url);
        paramStringList.add("begin_date="+start_time);
        paramStringList.add("end_date="+end_time);
        paramStringList.add("shop_id=" + account);
        paramStringList.add("page=" + page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,key,paramStringList);
        HashMap<String,String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("begin_date",start_time);
        params.put("end_date",end_time);
        params.put("shop_id",account);
        params.put("page", page);
        return params;
    }
}
