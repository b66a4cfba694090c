/*
 * Builds the parameter map for a shop-creation call. url and the eleven shop fields are joined as
 * key=value strings and handed, with a fresh nonce and timestamp, to NewSign.getNewSign. The
 * returned sign is stored with nonce, username, timestamp and the eleven shop fields, fifteen keys
 * in all.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateShopRequest {
    /**
     * This is a static method sharing the class name, not a constructor, since it declares a
     * return type. Call it as CreateShopRequest.CreateShopRequest(...).
     */
    public static HashMap<String, String> CreateShopRequest(String username, String pass, String url,
                                                            String shopname, String orderphone, String QQ, String category_id, String coordinate_x,
                                                            String coordinate_y, String order_prefix, String shopaddress, String shopdes,
                                                            String tag, String type_id) {
        ArrayList<String> params = new ArrayList<>();
        // url is signed but never put in the map, and pass likewise only feeds the sign, so
        // neither appears in the returned data.
        params.add("url=" + url);
        params.add("shopname=" + shopname);
        params.add("orderphone=" + orderphone);
        params.add("QQ=" + QQ);
        params.add("category_id=" + category_id);
        params.add("coordinate_x=" + coordinate_x);
        params.add("coordinate_y=" + coordinate_y);
        params.add("order_prefix=" + order_prefix);
        params.add("shopaddress=" + shopaddress);
        params.add("shopdes=" + shopdes);
        params.add("tag=" + tag);
        params.add("type_id=" + type_id);
        String nonce = StringRandom.getRandomString(5);
       String timestamp= MyDateUtils.getTimestamp();
        // The sign uses the same nonce and timestamp that go into the map, so each is taken once,
        // before this call, and not regenerated afterwards.
        String sign = NewSign.getNewSign(timestamp,nonce, username, pass, params);
        HashMap<String, String> data = new HashMap();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp",timestamp);
        data.put("sign", sign);
        data.put("shopname", shopname);
        data.put("orderphone", orderphone);
        data.put("QQ", QQ);
        data.put("category_id", category_id);
        data.put("coordinate_x", coordinate_x);
        data.put("coordinate_y", coordinate_y);
        data.put("order_prefix", order_prefix);
        data.put("shopaddress", shopaddress);
        data.put("shopdes", shopdes);
        data.put("tag", tag);
        data.put("type_id", type_id);
        return data;
    }
}
