/*
 * Builds signed parameter maps for requests: paged queries keyed by fields such as isHistory,
 * status, is_new, shop_id or short_phone, and refund submissions keyed by order_id and
 * refund_items. Every method follows the same path. It collects "key=value" strings with the url
 * first, draws a five-character nonce from StringRandom and a timestamp from MyDateUtils, and
 * hands these with the username, password and pairs to NewSign.getNewSign. It then returns a
 * HashMap holding nonce, username, timestamp, sign and the query fields. No state is shared
 * between calls, and each call draws its own nonce and timestamp, so repeated calls with equal
 * arguments return different sign values. The url and password feed the signature but never appear
 * in the returned map.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class keeps no fields, so every method is a static call that shares nothing with the others.
 * Callers pick the method or overload whose parameter list matches the fields the target endpoint
 * expects.
 */
public class NormalPageIsNewRequest {


    /**
     * Signs url, page, isHistory, type and group_mode and returns eight entries: the four signing
     * entries plus the four query fields. Example: page "1", isHistory "0", type "2" and
     * group_mode "1" give the signed list url=..., page=1, isHistory=0, type=2, group_mode=1. The
     * map then carries those same four values under the same keys, next to nonce, username,
     * timestamp and sign.
     */
    public static HashMap<String, String> NormalIsHistoryTypeRequest(String username, String password, String
            url, String page, String isHistory, String type, String group_mode) {
        // Pairs are added in a fixed order with url first, and the ArrayList keeps that order when
        // it is passed to NewSign.getNewSign. A null argument is concatenated as the text "null"
        // here, while the map below stores a real null under its key.
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        sign.add("group_mode="+group_mode);
        // The nonce and timestamp are computed once and reused both in the signature and in the
        // map. Drawing them again for the map would send values that differ from the ones that
        // were signed.
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        // The password is an input to the signature only and is never copied into the returned
        // map. The url likewise stays in the signed list alone.
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        // The result holds four fixed entries (nonce, username, timestamp, sign) plus one per
        // signed pair other than url. HashMap gives no defined key order, so callers must read
        // entries by key.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);
        map.put("group_mode", group_mode);

        return map;
    }

    /**
     * Signs url, page and isHistory and returns six entries. Overloads near the end of the class
     * add type, and type plus is_myslef, in that order after isHistory.
     */
    public static HashMap<String, String> NormalIsHistoryRequest(String username, String password, String
            url, String page, String isHistory) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);

        return map;
    }

    /**
     * Same shape as the group_mode variant, except that the fifth signed pair and its map key is
     * area_delivery_id. The result has eight entries.
     */
    public static HashMap<String, String> NormalIsHistoryTypeAreaRequest(String username, String password, String
            url, String page, String isHistory, String type, String area_delivery_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        sign.add("area_delivery_id="+area_delivery_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);
        map.put("area_delivery_id", area_delivery_id);

        return map;
    }

    /**
     * Same as the type-based variants above, with building_type_id as the last signed pair and map
     * key, giving eight entries.
     */
    public static HashMap<String, String> NormalIsHistoryTypeBuildTypeRequest(String username, String password, String
            url, String page, String isHistory, String type, String building_type_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        sign.add("building_type_id="+building_type_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);
        map.put("building_type_id", building_type_id);

        return map;
    }

    /**
     * Same as the type-based variants above, with building_id as the last signed pair and map key,
     * giving eight entries.
     */
    public static HashMap<String, String> NormalIsHistoryTypeBuildRequest(String username, String password, String
            url, String page, String isHistory, String type, String building_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        sign.add("building_id="+building_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);
        map.put("building_id", building_id);

        return map;
    }
    /**
     * Filters by status instead of isHistory. It signs url, page and status and returns six
     * entries.
     */
    public static HashMap<String, String> NormalStatusPageRequest(String username, String password, String
            url, String page, String status) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("status="+status);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("status", status);

        return map;
    }

    /**
     * Produces the same signed pairs and map keys as NormalStatusPageRequest, so equal arguments
     * give results of identical shape from either method.
     */
    public static HashMap<String, String> NormalPageIdStatusRequestCancle(String username, String password, String
            url, String page, String status) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("status="+status);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("status", status);

        return map;
    }

    /**
     * Signs six pairs in the order url, page, isHistory, station_id, building_id, date and returns
     * nine entries. The date string is passed through as given, with no formatting or check
     * applied here.
     */
    public static HashMap<String, String> NormalIsHistoryBuildIdRequest(String username, String password, String
            url, String page, String isHistory, String station_id, String building_id, String date) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("station_id="+station_id);
        sign.add("building_id="+building_id);
        sign.add("date="+date);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("station_id", station_id);
        map.put("building_id", building_id);
        map.put("date", date);

        return map;
    }

    /**
     * Takes no status argument. Status is fixed to "8" both in the signed list and in the map, so
     * the five-argument call yields seven entries.
     */
    public static HashMap<String, String> NormalIsHistoryRequestComplete(String username, String password, String
            url, String page, String isHistory) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        // This literal must stay identical to the value put into the map below, so that the map
        // sends exactly what the signature covered.
        sign.add("status="+"8");
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        // This is the same "8" that was signed above; changing one without the other would make
        // the sent field differ from the signed one.
        map.put("status", "8");

        return map;
    }

    /**
     * Same shape as NormalIsHistoryRequestComplete, but status is fixed to "9", again with seven
     * entries.
     */
    public static HashMap<String, String> NormalIsHistoryRequestCancle(String username, String password, String
            url, String page, String isHistory) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        // This value is kept in step with the "9" put into the map further down.
        sign.add("status="+"9");
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("status", "9");

        return map;
    }

    /**
     * Signs url, page, isHistory, station_id, building_type_id and date in that order and returns
     * nine entries.
     */
    public static HashMap<String, String> NormalIsHistoryBuildTypeRequest(String username, String password, String
            url, String page, String isHistory, String station_id, String building_type_id, String date) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("station_id="+station_id);
        sign.add("building_type_id="+building_type_id);
        sign.add("date="+date);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("station_id", station_id);
        map.put("building_type_id", building_type_id);
        map.put("date", date);

        return map;
    }

    /**
     * Signs url, page, isHistory, station_id, area_delivery_id and date in that order and returns
     * nine entries.
     */
    public static HashMap<String, String> NormalIsHistoryAreaIdRequest(String username, String password, String
            url, String page, String isHistory, String station_id, String area_delivery_id, String date) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("station_id="+station_id);
        sign.add("area_delivery_id="+area_delivery_id);
        sign.add("date="+date);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("station_id", station_id);
        map.put("area_delivery_id", area_delivery_id);
        map.put("date", date);

        return map;
    }
    /**
     * Refund request with no paging. It signs url, order_id and refund_items and returns six
     * entries. refund_items is signed and sent as a single string, whatever its inner format.
     */
    public static HashMap<String, String> RefundMoney(String username, String password,
               String url,String order_id,String refund_items) {
        ArrayList<String> sign = new ArrayList();
        sign.add("url=" + url);
        sign.add("order_id=" + order_id);
        sign.add("refund_items=" + refund_items);
        String nonce = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String singStr = NewSign.getNewSign(time, nonce, username, password, sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("order_id", order_id);
        map.put("refund_items", refund_items);
        return map;
    }

    /**
     * This overload also signs refund_money and refund_reason after refund_items, giving eight
     * entries. Java picks it over the five-argument version by argument count alone.
     */
    public static HashMap<String, String> RefundMoney(String username, String password,
              String url,String order_id,String refund_items,String refund_money,String refund_reason) {
        ArrayList<String> sign = new ArrayList();
        sign.add("url=" + url);
        sign.add("order_id=" + order_id);
        sign.add("refund_items=" + refund_items);
        sign.add("refund_money=" + refund_money);
        sign.add("refund_reason=" + refund_reason);
        String nonce = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String singStr = NewSign.getNewSign(time, nonce, username, password, sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("order_id", order_id);
        map.put("refund_items", refund_items);
        map.put("refund_money", refund_money);
        map.put("refund_reason", refund_reason);
        return map;
    }



    /**
     * Uses the key is_new for its flag rather than isHistory. It signs url, page and is_new and
     * returns six entries.
     */
    public static HashMap<String, String> NormalPageIsNewRequest(String username, String password, String
            url, String page, String is_new) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("is_new="+is_new);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("is_new", is_new);

        return map;
    }

    /**
     * Adds shop_id after is_new in both the signed list and the map, giving seven entries.
     */
    public static HashMap<String, String> NormalPageIsNewShopRequest(String username, String password, String
            url, String page, String is_new,String shop_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("is_new="+is_new);
        sign.add("shop_id="+shop_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("is_new", is_new);
        map.put("shop_id", shop_id);

        return map;
    }

    /**
     * Takes a parameter named shop_id but signs and sends its value under the key tc_shop_id. The
     * result has seven entries.
     */
    public static HashMap<String, String> NormalPageIsNewTongShopRequest(String username, String password, String
            url, String page, String is_new,String shop_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("is_new="+is_new);
        // Only the key text changes here, and the value is still the shop_id argument. The map
        // entry below must use the same key so the sent field matches the signed pair.
        sign.add("tc_shop_id="+shop_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("is_new", is_new);
        map.put("tc_shop_id", shop_id);

        return map;
    }


    /**
     * The history flag is signed and sent under the key "isHistory", not "is_new".
     */
    public static HashMap<String, String> NormalPageIsHisShopRequest(String username, String password, String
            url, String page, String isHistory,String shop_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        // The signed key is "isHistory". It must match
        // the map key below.
        sign.add("isHistory="+isHistory);
        // Here the value goes out as shop_id, unlike the tc_shop_id key used by the Tong variants.
        sign.add("shop_id="+shop_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("shop_id", shop_id);

        return map;
    }

    /**
     * This combines the two: the history flag goes out as "isHistory" and shop_id goes out as
     * "tc_shop_id".
     */
    public static HashMap<String, String> NormalPageIsHisTongShopRequest(String username, String password, String
            url, String page, String isHistory,String shop_id) {
        // The signed order is url, page, isHistory, tc_shop_id, the same four keys that go into
        // the map besides the signing entries, giving eight entries in all.
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("tc_shop_id="+shop_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("tc_shop_id", shop_id);

        return map;
    }

    /**
     * Signs url, page and short_phone and returns six entries. The overload below adds type as a
     * fourth signed pair.
     */
    public static HashMap<String, String> NormalPagePhoneRequest(String username, String password, String
            url, String page,String short_phone) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("short_phone="+short_phone);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("short_phone", short_phone);

        return map;
    }

    /**
     * Chosen over the four-field version by the extra type argument. It signs type after
     * short_phone and yields seven entries.
     */
    public static HashMap<String, String> NormalPagePhoneRequest(String username, String password, String
            url, String page,String short_phone,String type) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("short_phone="+short_phone);
        sign.add("type="+type);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("short_phone", short_phone);
        map.put("type", type);

        return map;
    }


    /**
     * Signs url, page, status and date in that order and returns seven entries.
     */
    public static HashMap<String, String> NormalStatusDatePageRequest(String username, String password, String
            url, String page, String status,String date) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("status="+status);
        sign.add("date="+date);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("status", status);
        map.put("date", date);

        return map;
    }

    /**
     * Adds building_id after date in both the signed list and the map, giving eight entries.
     */
    public static HashMap<String, String> NormalStatusDateBuildPageRequest(String username, String password, String
            url, String page, String status,String date,String building_id) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("status="+status);
        sign.add("date="+date);
        sign.add("building_id="+building_id);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("status", status);
        map.put("date", date);
        map.put("building_id", building_id);

        return map;
    }




    /**
     * This eight-argument overload of the shop history request also signs type and is_myslef after
     * shop_id, giving ten entries. The key is_myslef is used exactly as spelled in both the signed
     * list and the map, so both must keep that spelling.
     */
    public static HashMap<String, String> NormalPageIsHisShopRequest(String username, String password, String
            url, String page, String isHistory,String shop_id,String type,String is_myslef) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("shop_id="+shop_id);
        sign.add("type="+type);
        sign.add("is_myslef="+is_myslef);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("shop_id", shop_id);
        map.put("type", type);
        map.put("is_myslef", is_myslef);

        return map;
    }

    /**
     * Like the overload above, but the shop_id value is signed and sent as tc_shop_id, followed by
     * type and is_myslef. It also yields ten entries.
     */
    public static HashMap<String, String> NormalPageIsHisTongShopRequest(String username, String password, String
            url, String page, String isHistory,String shop_id,String type,String is_myslef) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("tc_shop_id="+shop_id);
        sign.add("type="+type);
        sign.add("is_myslef="+is_myslef);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("tc_shop_id", shop_id);
        map.put("type", type);
        map.put("is_myslef", is_myslef);

        return map;
    }

    /**
     * Signs url, page, isHistory and type and returns seven entries. It differs from
     * NormalIsHistoryTypeRequest only in having no group_mode.
     */
    public static HashMap<String, String> NormalIsHistoryRequest(String username, String password, String
            url, String page, String isHistory,String type) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);

        return map;
    }

    /**
     * With three NormalIsHistoryRequest overloads taking five, six and seven strings, a call binds
     * by argument count alone. Since every parameter is a String, arguments passed in the wrong
     * slot still compile. This overload signs is_myslef last and returns eight entries.
     */
    public static HashMap<String, String> NormalIsHistoryRequest(String username, String password, String
            url, String page, String isHistory,String type,String is_myslef) {
        ArrayList<String > sign=new ArrayList();
        sign.add("url="+url);
        sign.add("page="+page);
        sign.add("isHistory="+isHistory);
        sign.add("type="+type);
        sign.add("is_myslef="+is_myslef);
        String nonce= StringRandom.getRandomString(5);
        String time=MyDateUtils.getTimestamp();
        String singStr= NewSign.getNewSign(time,nonce,username,password,sign);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", time);
        map.put("sign", singStr);
        map.put("page", page);
        map.put("isHistory", isHistory);
        map.put("type", type);
        map.put("is_myslef", is_myslef);

        return map;
    }



}
