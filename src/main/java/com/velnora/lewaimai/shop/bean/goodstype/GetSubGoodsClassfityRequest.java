/*
 * Builds the signed parameter map for second-level types under pid with no shop_id, so besides
 * timestamp, nonce, username and password the sign covers only url and pid.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 二级分类列表
 */

public class GetSubGoodsClassfityRequest {

	public static HashMap<String, String> GetSubGoodsClassfityRequest(
			String userString, String pwString, String url, String pid) {
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("pid=" + pid);
		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		// The map returns nonce, username, timestamp, sign and pid; url and password are absent.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("pid", pid);
		return map;
	}
}
