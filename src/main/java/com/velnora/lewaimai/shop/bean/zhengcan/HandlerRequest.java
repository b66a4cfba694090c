/*
 * Builds the signed parameter map for a call keyed by order_id and jiacai_no. url and both ids are
 * signed with a new nonce, a timestamp, the username and the key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HandlerRequest {
	
	/**
	 * The map returns nonce, username, timestamp, sign, order_id and jiacai_no, leaving out url
	 * and key. A null jiacai_no is still signed as the text "null".
	 */
	public static HashMap<String, String> handlerRequest(String username,String key,String url,String order_id,String jiacai_no){
		ArrayList<String> strForSign = new ArrayList<String>();
		strForSign.add("url="+url);
		strForSign.add("order_id="+order_id);
		strForSign.add("jiacai_no="+jiacai_no);
		
		String nonce = NonceUtil.createNonce(5); // 产生一个长度为5的随机数
		String timestamp = TimeUtil.getTimestamp(); // 产生一个时间戳
		// 2.对参数进行签名，才能得到真正要传的参数
		String sign = SignUtil.getSign(timestamp, nonce, username, key, strForSign);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("order_id", order_id);
		map.put("jiacai_no",jiacai_no);
		return map;
	}

}
