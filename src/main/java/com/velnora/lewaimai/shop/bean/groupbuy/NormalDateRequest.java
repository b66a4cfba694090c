/*
 * Builds signed parameter maps for requests that send a url plus a few named values. Each static
 * method collects "name=value" strings in a fixed order that starts with url. It then draws a
 * five-character nonce and a timestamp and passes them, with username and key, to
 * NewSign.getNewSign. It returns a HashMap of nonce, username, timestamp, sign and the same named
 * values. The url and key go into the signature only, never into the map. Each call fetches a new
 * nonce and timestamp, so two calls with the same arguments can return different signs.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalDateRequest {

    /**
     * 正常生成 需要 begin_date 和 end_date 参数 的
     */
    public static HashMap<String, String> NormalDateRequest(String username, String key, String url, String begindate, String enddate) {
        // Though it is named like the class, this is a static method with a return type, not a
        // constructor, and it is called as NormalDateRequest.NormalDateRequest(...). The order of
        // this list (url, then begin_date, then end_date) is the order handed to the signer. A
        // null argument is joined here as the text "null" but is stored as a real null in the map.
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("begin_date=" + begindate);
        params.add("end_date=" + enddate);
        // Nonce and timestamp are made before signing because both are inputs to getNewSign and
        // the same values go into the map below.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The key is used only to compute the sign and is not put into the returned map.
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        // A HashMap does not keep insertion order, so only the params list above fixes an order
        // for signing; the order of the puts has no effect.
        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("begin_date", begindate);
        header.put("end_date", enddate);
        return header;
    }

    /**
     * Example: url "u", page "2" and tuangou_food_id "7" sign the list [url=u, page=2,
     * tuangou_food_id=7] and return a map of six entries: nonce, username, timestamp, sign, page
     * and tuangou_food_id.
     */
    public static HashMap<String, String> NormalPageIDRequest(String username, String key, String url, String page, String tuangou_food_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("page=" + page);
        params.add("tuangou_food_id=" + tuangou_food_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("page", page);
        header.put("tuangou_food_id", tuangou_food_id);
        return header;
    }


    /**
     * Works like NormalPageIDRequest, with type signed and sent between url and page, and returns
     * a seven-entry map.
     */
    public static HashMap<String, String> NormalTypePageIDRequest(String username, String key, String url, String type, String page, String tuangou_food_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("type=" + type);
        params.add("page=" + page);
        params.add("tuangou_food_id=" + tuangou_food_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("type", type);
        header.put("page", page);
        header.put("tuangou_food_id", tuangou_food_id);
        return header;
    }

    /**
     * Signs url alone, so the returned map holds only the four fixed entries: nonce, username,
     * timestamp and sign.
     */
    public static HashMap<String, String> NormalRequest(String username, String key, String url) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        return header;
    }

    /**
     * Signs url, type and page in that order. For example, type "1" and page "3" give params
     * [url=u, type=1, page=3] and a six-entry map.
     */
    public static HashMap<String, String> NormalTypePageRequest(String username, String key, String url, String type, String page) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("type=" + type);
        params.add("page=" + page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("type", type);
        header.put("page", page);
        return header;
    }

    /**
     * The widest variant: it signs url, type, page, tuangou_food_id and short_phone in that order
     * and returns an eight-entry map.
     */
    public static HashMap<String, String> NormalTypePageIDPhoneRequest(String username, String key, String url, String type, String page, String tuangou_food_id, String short_phone) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("type=" + type);
        params.add("page=" + page);
        params.add("tuangou_food_id=" + tuangou_food_id);
        params.add("short_phone=" + short_phone);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("type", type);
        header.put("page", page);
        header.put("tuangou_food_id", tuangou_food_id);
        header.put("short_phone", short_phone);
        return header;
    }

    /**
     * An overload of the date builder that differs from the five-argument form only by the extra
     * branch argument.
     */
    public static HashMap<String, String> NormalDateRequest(String username, String key, String url, String begindate, String enddate, String branch_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("begin_date=" + begindate);
        params.add("end_date=" + enddate);
        // The branch_id argument is signed under the name tg_shop_id, and the map below uses the
        // same key.
        params.add("tg_shop_id=" + branch_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("begin_date", begindate);
        header.put("end_date", enddate);
        header.put("tg_shop_id", branch_id);
        return header;
    }

    /**
     * Signs url and order_id and returns a five-entry map.
     */
    public static HashMap<String, String> NormalOrderIdRequest(String username, String key, String url, String order_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("order_id=" + order_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("order_id", order_id);
        return header;
    }

    /**
     * Signs url and code, and the map carries code beside the four fixed entries.
     */
    public static HashMap<String, String> NormalCodeRequest(String username, String key, String url, String code) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("code=" + code);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("code", code);
        return header;
    }

    public static HashMap<String, String> NormalCodeBIDRequest(String username, String key, String url, String code, String bid) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("code=" + code);
        // Here bid goes out under the name branch_id, both in the signed list and in the map,
        // unlike the tg_shop_id name used by the six-argument date overload.
        params.add("branch_id=" + bid);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        HashMap<String, String> header = new HashMap<>();
        header.put("nonce", nonce);
        header.put("username", username);
        header.put("timestamp", timestamp);
        header.put("sign", sign);
        header.put("code", code);
        header.put("branch_id", bid);
        return header;
    }
}
