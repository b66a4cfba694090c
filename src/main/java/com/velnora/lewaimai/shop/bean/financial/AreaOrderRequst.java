/*
 * Builds the parameter map for an area-order query. A fresh five-character nonce and a timestamp
 * are generated. Then url, order_no and order_type are signed with the username and password
 * through NewSign.getNewSign. The returned map carries nonce, username, timestamp, sign, order_no
 * and order_type.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaOrderRequst {

    /**
     * Static and named like its class, so it is a method rather than a constructor; call it as
     * AreaOrderRequst.AreaOrderRequst(...).
     */
    public static HashMap<String, String> AreaOrderRequst(String username, String password, String url, String order_no, String order_type) {
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        // Each entry is "key=value" text built by string concatenation. A null order_no becomes
        // the literal text "order_no=null" in the signed list, while the map below stores a real
        // null.
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        getparams.add("order_no=" + order_no);
        getparams.add("order_type=" + order_type);

        // The password and url are used only to compute the signature; neither is put into the
        // returned map.
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        // The map values are the same strings that went into the signed list, so the sent values
        // and the signed values always agree.
        request.put("order_no", order_no);
        request.put("order_type", order_type);

        return request;
    }
}
