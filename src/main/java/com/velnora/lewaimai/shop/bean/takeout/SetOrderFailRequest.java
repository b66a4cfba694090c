/*
 * Builds the form parameters for marking orders as failed. Each method lists name=value pairs,
 * including url, which is signed but not sent, and obtains a nonce and a timestamp. It then
 * computes a sign from these with the username, password and that list, and returns a map of the
 * header fields plus the request values.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SetOrderFailRequest {
    /**
     * Sends the order ids under the key ids, both in the signed list and in the returned map.
     */
    public static HashMap<String, String> SetOrderFailRequest(String username, String password, String url, String ids, String failed_reason, String configmemo) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url=" + url);
        paralist.add("ids=" + ids);
        paralist.add("failed_reason=" + failed_reason);
        paralist.add("configmemo=" + configmemo);

        // The nonce and timestamp are created once and used for both the sign and the map, so the
        // sent values are the ones that were signed.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("ids", ids);
        data.put("failed_reason", failed_reason);
        data.put("configmemo", configmemo);

        return data;
    }

    /**
     * Same steps as the method above, but under the key id instead of ids. The string passed as
     * ids goes out unchanged under that name.
     */
    public static HashMap<String, String> SetOrderFailRequest2(String username, String password, String url, String ids, String failed_reason, String configmemo) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url=" + url);
        paralist.add("id=" + ids);
        paralist.add("failed_reason=" + failed_reason);
        paralist.add("configmemo=" + configmemo);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("id", ids);
        data.put("failed_reason", failed_reason);
        data.put("configmemo", configmemo);

        return data;
    }
}
