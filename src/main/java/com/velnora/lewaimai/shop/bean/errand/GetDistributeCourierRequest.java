/*
 * Builds the signed parameter map for requesting couriers by category_id. url and the category are
 * signed through NewSign with a per-call nonce and timestamp, and the category is returned with
 * the signing entries.
 */
package com.velnora.lewaimai.shop.bean.errand;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class GetDistributeCourierRequest {
	public static HashMap<String, String> GetDistributeCourierRequest(String username, String password, String url, String category_id) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("category_id=" + category_id);


		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		// password stays out of the map; only username and the sign computed from both credentials
		// go out.
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("category_id", category_id);

		return maps;
	}
}
