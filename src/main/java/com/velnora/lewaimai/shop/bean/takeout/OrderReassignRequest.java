/*
 * Builds the signed parameter map for moving an order from one courier to another. The signature
 * covers url, new_courier_id, old_courier_id and id plus a fresh nonce and timestamp. The returned
 * map holds these fields but not url or password.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderReassignRequest {

    public static HashMap<String,String> orderreassignRequest(String username,String password,String url, String new_courier_id, String old_courier_id, String id)

    {

        ArrayList<String> param=new ArrayList<String>();
        param.add("url="+url);
        param.add("new_courier_id="+new_courier_id);
        param.add("old_courier_id="+old_courier_id);
        // id is signed after both courier ids; in the map that order is lost, because HashMap
        // keeps no order.
        param.add( "id="+id);
        String nonce_str= StringRandom.getRandomString(5);
        String time= MyDateUtils.getTimestamp();
        String sign= NewSign.getNewSign(time,nonce_str,username,password,param);
        HashMap<String,String> requestParams=new HashMap<String,String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("new_courier_id", new_courier_id);//新配送员id
        requestParams.put("old_courier_id", old_courier_id);//原配送员id
        requestParams.put("id", id);

        return requestParams;
    }
}
