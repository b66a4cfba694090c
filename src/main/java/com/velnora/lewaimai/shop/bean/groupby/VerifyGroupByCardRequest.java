/*
 * Builds the signed parameter map for a card-verify call: shop_id and trade_no are sent, and
 * together with url they feed a signature made from a fresh nonce and timestamp.
 */
package com.velnora.lewaimai.shop.bean.groupby;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyGroupByCardRequest {
    /**
     * pass and url only enter the signature, and neither appears in the returned map.
     */
    public static HashMap<String, String> VerifyGroupByCardRequest(String username, String pass, String url, String shop_id, String trade_no) {
        ArrayList<String> signList = new ArrayList<>();
        signList.add("url=" + url);
        signList.add("shop_id=" + shop_id);
        signList.add("trade_no=" + trade_no);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The same nonce and timestamp are put into the map below, so the sign matches the values
        // sent with it.
        String sign = NewSign.getNewSign(timestamp, nonce, username, pass, signList);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", shop_id);
        params.put("trade_no", trade_no);

        return params;
    }
}
