/*
 * Builds the signed parameter map for editing a second-level type given by type_id in a shop,
 * sending post_fields with it.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *编辑二级分类
 */

public class UpdateSubClassfityRequest {
	public static HashMap<String, String> UpdateSubClassfityRequest(
			String userString, String pwString, String url, String shop_id,String type_id,String post_fields) {
	
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("type_id="+ type_id);
		list.add("post_fields=" + post_fields);

		// The signed list is url, shop_id, type_id and post_fields in that order; the map holds
		// the last three plus nonce, username, timestamp and sign, but never url or password.
		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("type_id", type_id);
		map.put("post_fields", post_fields);
		return map;
	}
}
