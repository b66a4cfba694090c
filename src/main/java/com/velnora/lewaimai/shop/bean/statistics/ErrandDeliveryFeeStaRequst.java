/*
 * Builds the signed parameters for a courier's delivery fee statistics over a time range. It
 * generates one nonce and one timestamp and passes them, with the credentials and the url, start,
 * end and courier entries, to NewSign. It reuses those values in the returned map, which also
 * holds the sign and the raw filters but no url.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ErrandDeliveryFeeStaRequst {
//    url	是	/andapi/v2/errand_statistics/get_delivery_fee_info
//    username	是	登录时所用用户名
//    nonce	是	随机字符串（5位以上）
//    timestamp	是	当前时间时间戳（10位）
// 密码+nonce+timestamp+username+请求分销接口的url+自定义参数
//    sign	是	签名算法
//    start_time	是	开始时间
//    end_time	是	结束时间
//    courier_id	是	快递员id

    public static HashMap<String, String> ErrandDeliveryFeeStaRequst(String companyId, String pw, String url,
                                                                     String start_time, String end_time, String courier_id) {
        // A null courier_id becomes "courier_id=null" in this list but a null value in the map.
        ArrayList<String> paramsList = new ArrayList<String>();
        paramsList.add("url=" + url);
        paramsList.add("start_time=" + start_time);
        paramsList.add("end_time=" + end_time);
        paramsList.add("courier_id=" + courier_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The password goes into the signature but is never placed in the returned map.
        String sign = NewSign.getNewSign(timestamp, nonce, companyId, pw, paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", companyId);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("courier_id", courier_id);
        return params;
    }
}
