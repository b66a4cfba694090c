/*
 * Nine static builders for requests about orders, delivery areas, buildings, building types and
 * stations, each producing a signed parameter map. They share one recipe: a list starting with
 * "url=<url>" plus the builder's own "key=value" entries is signed by NewSign with the username,
 * password, a fresh five-character nonce and the current timestamp. The map then returns nonce,
 * username, timestamp, sign and those same values. The sign is computed from this exact nonce and
 * timestamp, so a map's entries must be sent together and not edited afterwards.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalOrderIDRequest {
    /**
     * Signs a single area_delivery_id. For example, url "u" and id "9" give the signed list
     * ["url=u","area_delivery_id=9"] and a map with area_delivery_id=9 beside the four common
     * keys.
     */
    public static HashMap<String, String> NormalAreaIDRequest(String username, String password, String url, String area_delivery_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("area_delivery_id=" + area_delivery_id);

        // Nonce and timestamp are drawn anew on every call, so repeated calls with equal arguments
        // produce maps that differ in those fields and in the sign.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("area_delivery_id", area_delivery_id);
        return map;
    }

    /**
     * Same pattern with building_id as the only value. A null building_id becomes the text
     * "building_id=null" in the signed list, while the map stores null.
     */
    public static HashMap<String, String> NormalBuildIDRequest(String username, String password, String url, String building_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("building_id=" + building_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("building_id", building_id);
        return map;
    }

    /**
     * Single-value builder keyed by building_type_id; the map key is spelled exactly as in the
     * signed entry.
     */
    public static HashMap<String, String> NormalBuildTypeRequest(String username, String password, String url, String building_type_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("building_type_id=" + building_type_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("building_type_id", building_type_id);
        return map;
    }

    /**
     * Signs order_id alone. The url is handed to NewSign but never put in the map.
     */
    public static HashMap<String, String> NormalOrderIDRequest(String username, String password, String url, String order_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("order_id=" + order_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("order_id", order_id);
        return map;
    }

    /**
     * order_ids is carried as one string, signed and returned unsplit under "order_ids".
     */
    public static HashMap<String, String> NormalOrderIDSRequest(String username, String password, String url, String order_ids) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("order_ids=" + order_ids);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("order_ids", order_ids);
        return map;
    }

    /**
     * refund_money is a String signed exactly as given, so "12.50" and "12.5" produce different
     * signed entries.
     */
    public static HashMap<String, String> NormalOrderIDMoneyRequest(String username, String password, String url, String order_id, String refund_money) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("order_id=" + order_id);
        params.add("refund_money="+refund_money);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("order_id", order_id);
        map.put("refund_money",refund_money);
        return map;
    }
    /**
     * Adds reason after order_id. The text is concatenated as is into "reason=<reason>" and stored
     * unchanged in the map.
     */
    public static HashMap<String, String> NormalOrderIDReasonRequest(String username, String password, String url, String order_id, String reason) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("order_id=" + order_id);
        params.add("reason="+reason);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("order_id", order_id);
        map.put("reason",reason);
        return map;
    }
    /**
     * First of three station builders: station_id is signed right after the url, then
     * area_delivery_id.
     */
    public static HashMap<String, String> NormalStaAreaRequest(String username, String password, String url, String station_id, String area_delivery_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("station_id=" + station_id);
        params.add("area_delivery_id=" + area_delivery_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("station_id", station_id);
        map.put("area_delivery_id", area_delivery_id);
        return map;
    }

    /**
     * station_id followed by building_id, both signed in that order and both returned in the map.
     */
    public static HashMap<String, String> NormalStaBuildRequest(String username, String password, String url, String station_id, String building_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("station_id=" + station_id);
        params.add("building_id=" + building_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("station_id", station_id);
        map.put("building_id", building_id);
        return map;
    }

    /**
     * station_id followed by building_type_id. Apart from the second key, this matches the other
     * two station builders.
     */
    public static HashMap<String, String> NormalStaTypeRequest(String username, String password, String url, String station_id, String building_type_id) {
        ArrayList<String> params = new ArrayList<String>();
        params.add("url=" + url);
        params.add("station_id=" + station_id);
        params.add("building_type_id=" + building_type_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, params);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("station_id", station_id);
        map.put("building_type_id", building_type_id);
        return map;
    }
}
