/*
 * Builds the signed parameter map for a query over a time range and one shop. url, start_time,
 * end_time and shop_id are signed with a new nonce, a timestamp, the username and the key.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 外卖销售数据请求类
 */
public class TakeOutSaleStatisticsRequest {
	
	/**
	 * The returned map holds nonce, username, timestamp, sign and the three query values. url and
	 * key are used only for signing, and a null value is signed as the text "null".
	 */
	public static HashMap<String, String> takeOutSaleStatisticsRequest(String username,String key,String url,String start_time,String end_time,String shop_id){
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
