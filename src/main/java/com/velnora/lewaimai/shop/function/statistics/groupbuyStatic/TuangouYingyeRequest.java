/*
 * Builds the signed request parameters for the brand sales query. The endpoint, date range, brand
 * id and is_new flag are signed together with a fresh nonce and timestamp using the user's
 * credentials. The returned map carries the username, nonce, timestamp and signature along with
 * the query fields.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class TuangouYingyeRequest {
    public static HashMap<String, String> buildSignedParams(String username, String password, String url, String start_time,
                                                            String end_time, String brand_id, String is_new) {
        // The signature input includes the url entry, but the url is not among the parameters that
        // are sent.
        ArrayList<String> signList = new ArrayList<>();
        signList.add("url=" + url);
        signList.add("start_time=" + start_time);
        signList.add("end_time=" + end_time);
        signList.add("brand_id=" + brand_id);
        signList.add("is_new=" + is_new);

        // A 5-character random nonce and the current timestamp make each signature different, even
        // when the query is the same.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The password is used only to compute the signature and is never put into the returned
        // map.
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("brand_id", brand_id);
        params.put("is_new", is_new);
        return params;
    }

}
