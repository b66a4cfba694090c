/*
 * Builds the signed parameter map that pairs an errand order with a courier. Both ids and url are
 * signed through NewSign with a per-call nonce and timestamp, and the ids are returned with the
 * signing entries.
 */
package com.velnora.lewaimai.shop.bean.errand;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ErrandDistributeRequest {
	public static HashMap<String, String> ErrandDistributeRequest(String username, String password, String url, String errand_order_id, String courier_id) {
		ArrayList<String> list = new ArrayList<String>();
		// url is part of the signed list only and is absent from the returned map.
		list.add("url=" + url);
		list.add("errand_order_id=" + errand_order_id);
		list.add("courier_id=" + courier_id);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("errand_order_id", errand_order_id);
		maps.put("courier_id", courier_id);

		return maps;
	}
}
