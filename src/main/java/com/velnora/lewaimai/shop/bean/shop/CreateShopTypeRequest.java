/*
 * Builds a signed parameter map for creating a shop type from name, tag and area_id. url and the
 * three fields go into the signed list, and the map gets nonce, username, timestamp, sign and the
 * three fields, but not url or pass.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateShopTypeRequest {
    public static HashMap<String, String> CreateShopTypeRequest(String username, String pass, String url,
                                                                String name, String tag, String area_id) {
        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        // Through string concatenation, a null name is signed as the text "name=null" but stored
        // in the map as a null value, since HashMap accepts nulls.
        params.add("name=" + name);
        params.add("tag=" + tag);
        params.add("area_id=" + area_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp= MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp",timestamp);
        data.put("sign", sign);
        data.put("name", name);
        data.put("tag", tag);
        data.put("area_id", area_id);
        return data;
    }
}
