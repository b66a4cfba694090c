/*
 * Builds signed parameter maps for seven shop calls, one static method each, and all follow the
 * same steps. First, url and the call's fields are collected as key=value strings. Then a nonce
 * from StringRandom.getRandomString(5) and a timestamp from MyDateUtils.getTimestamp are passed,
 * with username, pass and the list, to NewSign.getNewSign. Last, a HashMap is returned holding
 * nonce, username, timestamp, sign and the call's fields. No state is shared between calls, each
 * call takes its own nonce and timestamp, and url and pass enter only the sign, never the map.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class GetShopInfoRequest {
    /**
     * This is a static method named like the class; its return type makes it a method rather than
     * a constructor. It signs and returns shop_id and type.
     */
    public static HashMap<String, String> GetShopInfoRequest(String username, String pass, String url,
                                                             String shop_id, String type) {
        // url comes first, then the fields in a fixed order. For shop_id "12" and type "1", the
        // list reads "url=" + url, "shop_id=12", "type=1". Each entry except url has a map key
        // with the same value, so a change on one side belongs on the other too.
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("type=" + type);
        // nonce and timestamp are taken once and reused in both the sign and the map, so the
        // values returned are the values signed. Generating them again after the sign would make
        // the two differ.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        // HashMap keeps no insertion order, so iterating this map may not give the keys in the
        // order of the params list.
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("type", type);
        return data;
    }

    /**
     * Follows the same steps with shop_id as the only field, so the map has five keys: nonce,
     * username, timestamp, sign and shop_id.
     */
    public static HashMap<String, String> GetAddServiceRequest(String username, String pass, String url,
                                                               String shop_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        return data;
    }

    /**
     * Adds open_addservice to the shop_id request. A null open_addservice is signed as
     * "open_addservice=null" but stored as a null value.
     */
    public static HashMap<String, String> SetAddServiceRequest(String username, String pass, String url,
                                                               String shop_id, String open_addservice) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("open_addservice=" + open_addservice);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("open_addservice", open_addservice);
        return data;
    }

    /**
     * Matches SetAddServiceRequest except that the value travels under store_addservice. The key
     * in the params list and the map key are spelled alike, and both need updating together.
     */
    public static HashMap<String, String> SetZiquAddServiceRequest(String username, String pass, String url,
                                                                   String shop_id,
                                                                   String store_addservice) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("store_addservice=" + store_addservice);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("store_addservice", store_addservice);
        return data;
    }

    /**
     * Differs from SetZiquAddServiceRequest only in the key name, addservice, used in both the
     * params list and the map.
     */
    public static HashMap<String, String> SetWaimaiAddServiceRequest(String username, String pass, String url,
                                                                   String shop_id,
                                                                   String addservice) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("addservice=" + addservice);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("addservice", addservice);
        return data;
    }
    /**
     * Signs two fields besides shop_id, send_type then reserved_delivery_time, giving a map of
     * seven keys. Both values pass through as given, with no format check on
     * reserved_delivery_time.
     */
    public static HashMap<String, String> SetThirdDRequest(String username, String pass, String url,
                                                           String shop_id,
                                                           String send_type, String reserved_delivery_time) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("send_type=" + send_type);
        params.add("reserved_delivery_time=" + reserved_delivery_time);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("send_type", send_type);
        data.put("reserved_delivery_time", reserved_delivery_time);
        return data;
    }

    /**
     * order_field arrives as one String, so any list or object is already text by the time it gets
     * here. It is signed and stored exactly as given, together with open_order_field_ps_only.
     */
    public static HashMap<String, String> SetOrderFiledInfoRequest(String username, String pass, String url,
                                                                   String shop_id,
                                                                   String order_field,String open_order_field_ps_only) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("shop_id=" + shop_id);
        params.add("order_field=" + order_field);
        params.add("open_order_field_ps_only=" + open_order_field_ps_only);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("shop_id", shop_id);
        data.put("order_field", order_field);
        data.put("open_order_field_ps_only", open_order_field_ps_only);
        return data;
    }
}
