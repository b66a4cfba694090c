/*
 * Builds the signed parameter map for a call keyed by one trade_no. url and trade_no are signed
 * with a new nonce, a timestamp, the username and the key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CancelShouyinOrderRequest {
	/**
	 * Static method sharing the class name. The map carries nonce, username, timestamp, sign and
	 * trade_no, but not url or key.
	 */
	public static HashMap<String, String> CancelShouyinOrderRequest(String username,String key,String url,String trade_no){
		ArrayList<String> strForSign = new ArrayList<String>();
		strForSign.add("url="+url);
		strForSign.add("trade_no="+trade_no);
		
		String nonce = NonceUtil.createNonce(5); // 产生一个长度为5的随机数
		String timestamp = TimeUtil.getTimestamp(); // 产生一个时间戳
		// 2.对参数进行签名，才能得到真正要传的参数
		String sign = SignUtil.getSign(timestamp, nonce, username, key, strForSign);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("trade_no", trade_no);
		return map;
	}
}
