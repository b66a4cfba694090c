/*
 * Builds the signed parameter map for a call keyed by order_id, using the same scheme as the other
 * request builders: a 5-character random nonce and a timestamp are signed with the credentials and
 * the "key=value" entries.
 */
package com.velnora.lewaimai.shop.bean.interal;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class InteralHexiaoRequest {
    public static HashMap<String, String> InteralHexiaoRequest(String username, String pass, String url, String order_id) {
        ArrayList<String> signList = new ArrayList<>();
        signList.add("url=" + url);
        // url takes part in the sign but is not put into the map, and pass is used only for
        // signing.
        signList.add("order_id=" + order_id);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, signList);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("order_id", order_id);

        return params;
    }
}
