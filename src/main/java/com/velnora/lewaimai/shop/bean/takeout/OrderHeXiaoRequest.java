/*
 * Builds the signed parameter map for a verification call identified by order_no, shop_id and
 * is_ignore. Each call draws a new nonce and timestamp and passes them to NewSign with the
 * username, password and field list.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHeXiaoRequest {

    /**
     * Shares the class name, so it looks like a constructor but is a static factory, called as
     * OrderHeXiaoRequest.OrderHeXiaoRequest(...).
     */
    public static HashMap<String, String> OrderHeXiaoRequest(String username, String password, String url, String order_no, String shop_id, String is_ignore)

    {

        ArrayList<String> param = new ArrayList<String>();
        param.add("url=" + url);
        param.add("order_no=" + order_no);
        param.add("shop_id=" + shop_id);
        // A null is_ignore is signed as the text "is_ignore=null" but stored as a null value,
        // which HashMap accepts.
        param.add("is_ignore=" + is_ignore);
        String nonce_str = StringRandom.getRandomString(5);
        String time = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(time, nonce_str, username, password, param);

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("order_no", order_no);//核销码
        requestParams.put("shop_id", shop_id);
        requestParams.put("is_ignore", is_ignore);//是否强制核销
        return requestParams;
    }
}
