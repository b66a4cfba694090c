/*
 * Builds signed parameters for a paged revenue chart query over a time range, shop and type.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ChartRevenueCountRequest {
    /**
     * Signs url, start_time, end_time, shop_id, page and type in the same order as the parameters.
     * It returns all of them except url, plus nonce, timestamp, sign and username, which is
     * shopId. shopId is the signing login and is separate from the shop_id filter.
     */
    public static HashMap<String, String> chartrevenuecountRequest(String shopId, String passWord, String url, String start_time, String end_time, String shop_id, String page,String type) {
        String nonce;
        String timeStamp;
        String sign;

        //组成签名字符串
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("start_time=" + start_time);
        list.add("end_time=" + end_time);
        list.add("shop_id=" + shop_id);
        list.add("page=" + page);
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
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("shop_id", shop_id);
        params.put("page", page);
        params.put("type", type);

        return params;
    }
}
