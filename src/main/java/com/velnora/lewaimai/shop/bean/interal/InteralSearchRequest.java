/*
 * Builds the signed parameter map for a lookup by phone: url and phone become the signed
 * "key=value" entries, and the map carries nonce, username, timestamp, sign and phone.
 */
package com.velnora.lewaimai.shop.bean.interal;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class InteralSearchRequest {
    public static HashMap<String, String> InteralSearchRequest(String username, String pass, String url, String phone) {
        ArrayList<String> signList = new ArrayList<>();
        signList.add("url=" + url);
        signList.add("phone=" + phone);

        // Each call draws its own nonce and timestamp, and the sign is computed from exactly these
        // values.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, signList);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);

        return params;
    }
}
