/*
 * Builds the signed parameter map for assigning an order to a courier. It signs url, id and
 * courier_id together with a fresh nonce and timestamp. It then returns those values with the
 * username and signature, leaving url and password out of the map.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDistributeRequest {

    public static HashMap<String,String> orderdistributeRequest(String username,String password,String url, String id, String courier_id)

    {

        // url is signed but never put in the map, while id and courier_id appear in both places; a
        // new field has to be added to both.
        ArrayList<String> param=new ArrayList<String>();
        param.add("url="+url);
        param.add("id="+id);
        param.add( "courier_id="+courier_id);
        String nonce_str= StringRandom.getRandomString(5);
        String time= MyDateUtils.getTimestamp();
        String sign= NewSign.getNewSign(time,nonce_str,username,password,param);
        HashMap<String,String> requestParams=new HashMap<String,String>();
        requestParams.put("nonce", nonce_str);//随机字符串
        requestParams.put("username", username);//商家id
        requestParams.put("timestamp", time);//时间戳
        requestParams.put("sign", sign);//签名
        requestParams.put("id", id);
        requestParams.put("courier_id", courier_id);//配送员id

        return requestParams;
    }
}
