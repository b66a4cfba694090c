/*
 * Builds the signed parameter map for changing a shop's order status. shop_id, order_status and
 * weixin_closeinfo are read from a WeiXinField and listed after the url for NewSign. They are then
 * put into the returned map with the nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺信息基本信息请求bean
 */
public class UpdateWeiXinRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> UpdateWeiXinRequest(String username, String password, String url, WeiXinField info) {
        // These keys match the order_status and weixin_closeinfo fields that
        // UpdateShopResponse.UpdateShop returns. The password is only an input to the signature
        // and is not in the map.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("shop_id=" + info.shop_id);
        signList.add("order_status=" + info.order_status);
        signList.add("weixin_closeinfo=" + info.weixin_closeinfo);
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", info.shop_id);
        params.put("order_status", info.order_status);
        params.put("weixin_closeinfo", info.weixin_closeinfo);
        return params;
    }
}
