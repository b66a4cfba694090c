/*
 * Builds signed parameters for the cashier's today statistics query, whose only filter is type.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CasherTodayStaRequest {
    /**
     * Signs url and type, then returns type with nonce, username (the shopId), timestamp and sign.
     * passWord enters only the signature, and url is not sent as a field.
     */
    public static HashMap<String, String> casherTodayStaRequest(String shopId, String passWord, String url, String type) {
        String nonce;
        String timeStamp;
        String sign;

        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();

        list.add("url=" + url);
        list.add("type=" + type);

        nonce = NonceUtil.createNonce(5);
        timeStamp = TimeUtil.getTimeStamp();
        sign = SignUtil.createSign(timeStamp, nonce, shopId, passWord, list);

        //1,请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", shopId);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        params.put("type", type);

        return params;
    }
}
