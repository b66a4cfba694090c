/*
 * Builds the signed parameter map for saving a shop's display settings from a ShopShow object. Its
 * eleven fields are added as "key=value" strings after the url for NewSign. The same fields go
 * into the returned map with the nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺信息请求bean
 */
public class SaveShopShowRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> SaveShopShowRequest(String username, String password, String url, ShopShow info) {
        // Keys here must match the map keys below letter for letter, including the uppercase QQ,
        // because only this list feeds the signature.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("shop_id=" + info.shop_id);
        signList.add("notice=" + info.notice);
        signList.add("shop_notice_used=" +  info.shop_notice_used);
        signList.add("shop_notice=" + info.shop_notice);
        signList.add("linktype=" +  info.linktype);
        signList.add("area=" +  info.area);
        signList.add("is_show_area=" + info.is_show_area);
        signList.add("QQ=" +  info.QQ);
        signList.add("orderphone=" +  info.orderphone);
        signList.add("shopdes=" + info.shopdes);
        signList.add("order_prefix=" + info.order_prefix);
        // A single nonce and timestamp are shared by the signature call and the map. Regenerating
        // either after signing would leave the sign out of step with what is sent.
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", info.shop_id);
        params.put("notice", info.notice);
        params.put("shop_notice_used", info.shop_notice_used);
        params.put("shop_notice", info.shop_notice);
        params.put("linktype", info.linktype);
        params.put("area", info.area);
        params.put("is_show_area", info.is_show_area);
        params.put("QQ", info.QQ);
        params.put("orderphone", info.orderphone);
        params.put("shopdes", info.shopdes);
        params.put("order_prefix", info.order_prefix);
        return params;
    }
}
