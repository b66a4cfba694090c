/*
 * Builds signed parameter maps for errand order actions: one sends an errand order id with a
 * failure reason, the other sends an order id for a refund. Both sign url plus their fields
 * through NewSign with a per-call nonce and timestamp. They return the fields alongside nonce,
 * timestamp, sign and username.
 */
package com.velnora.lewaimai.shop.bean.errand;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ErrandStatusRequest {
	public static HashMap<String, String> ErrandStatusRequest(String username, String password, String url, String errand_order_id, String failed_reason) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("errand_order_id=" + errand_order_id);
		// failed_reason is signed and sent as given; a null reason is signed as
		// "failed_reason=null" but stored as a null value.
		list.add("failed_reason=" + failed_reason);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("errand_order_id", errand_order_id);
		maps.put("failed_reason", failed_reason);

		return maps;
	}
	/**
	 * Uses order_id, not errand_order_id, as its key in both the sign and the map.
	 */
	public static HashMap<String, String> orderRefundRequest(String username, String password, String url, String order_id) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("order_id=" + order_id);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("order_id", order_id);

		return maps;
	}
}
