/*
 * Builds the signed parameter map for adding a second-level type under parent pid, using the same
 * nonce, timestamp and sign steps as the other request builders in this package.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加二级分类
 */

public class AddSubClassfityRequest {
	public static HashMap<String, String> AddSubClassfityRequest(
			String userString, String pwString, String url, String shop_id,String pid,String post_fields) {

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		// Java concatenation turns a null argument into the text "null" in these list entries,
		// while the map below stores the null itself, so the two can differ.
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("pid="+ pid);
		list.add("post_fields=" + post_fields);

		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("pid", pid);
		map.put("post_fields", post_fields);
		return map;
	}
}
