/*
 * Builds the signed parameter map for removing a second-level type by type_id within a shop.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 删除二级分类
 */

public class DeleteSubClassiftyRequest {

	public static HashMap<String, String> DeleteSubClassiftyRequest(
			String userString, String pwString, String url, String shop_id,String type_id) {
		// The nonce and timestamp are made anew on each call.
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("type_id="+ type_id);

		// The sign covers url, shop_id and type_id together with timestamp, nonce, username and
		// password; of these, only url and password stay out of the returned map.
		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("type_id", type_id);
		return map;
	}
}
