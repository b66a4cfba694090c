/*
 * Builds the signed parameter map for a query over a time range and one shop. It has the same
 * parameters and steps as TakeOutSaleStatisticsRequest, so both produce maps with the same keys.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class WeChatShopOrderStatisticsRequest {

	/**
	 * Output keys are nonce, username, timestamp, sign, start_time, end_time and shop_id. url
	 * stays out of the map even though it is signed.
	 */
	public static HashMap<String, String> weChatShopOrderStatisticsRequest(String username,String key,String url,String start_time,String end_time,String shop_id){
		ArrayList<String> strForSign = new ArrayList<String>();
		strForSign.add("url="+url);
		strForSign.add("start_time="+start_time);
		strForSign.add("end_time="+end_time);
		strForSign.add("shop_id="+shop_id);
		
		String nonce = NonceUtil.createNonce(5); // 产生一个长度为5的随机数
		String timestamp = TimeUtil.getTimestamp(); // 产生一个时间戳
		// 2.对参数进行签名，才能得到真正要传的参数
		String sign = SignUtil.getSign(timestamp, nonce, username, key, strForSign);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("start_time", start_time);
		map.put("end_time", end_time);
		map.put("shop_id", shop_id);
		return map;
	}
}
