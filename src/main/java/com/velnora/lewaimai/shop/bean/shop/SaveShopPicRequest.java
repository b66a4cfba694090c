/*
 * Builds the signed parameter map for saving shop images. shop_id, shopimage and deleteimage are
 * listed as "key=value" strings after the url for NewSign. They are then copied unchanged into the
 * map along with the nonce, username, timestamp and resulting sign.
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
public class SaveShopPicRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> SaveShopPicRequest(String username, String password, String url, String shop_id, String shopimage, String deleteimage) {
        // The password and url are passed only to NewSign and are not put into the returned map. A
        // null argument becomes the text "null" in this list.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        signList.add("shop_id=" + shop_id);
        signList.add("shopimage=" + shopimage);
        signList.add("deleteimage=" + deleteimage);
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", shop_id);
        params.put("shopimage", shopimage);
        params.put("deleteimage", deleteimage);
        return params;
    }
}
