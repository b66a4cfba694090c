/*
 * Builds the signed parameter map for the second-level types under parent pid in a shop.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取二级分类
 */

public class GetLv2ListRequest {

	public static HashMap<String, String> GetLv2ListRequest(String userString,
			String pwString, String url, String shop_id,String pid) {
		// The nonce and timestamp are created once and used both for the sign and in the map.
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		// The three signed entries are url, shop_id and pid in this order; the map repeats shop_id
		// and pid but not url.
		list.add("pid="+ pid);
		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("pid", pid);
		return map;
	}
}
