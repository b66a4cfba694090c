/*
 * Builds the signed parameter map for a courier request keyed by courier_id, signing url and the
 * id with a per-call nonce and timestamp through NewSign.
 */
package com.velnora.lewaimai.shop.bean.errand;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class NormalCourierRequest {
	public static HashMap<String, String> NormalCourierRequest(String username, String password, String url, String ids) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		// The ids argument goes under the key courier_id in both the sign and the map, as one
		// unchanged string.
		list.add("courier_id=" + ids);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("courier_id", ids);

		return maps;
	}
}
