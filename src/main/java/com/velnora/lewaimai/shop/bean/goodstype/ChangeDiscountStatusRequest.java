/*
 * Builds the signed parameter map that sends type, num and rate for a shop's discount state; those
 * three plus shop_id go both into the signed list and into the map.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改折扣状态
 */

public class ChangeDiscountStatusRequest {
	public static HashMap<String, String> ChangeDiscountStatusRequest(
			String userString, String pwString, String url, String shop_id,String type,String num,String rate) {

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("type="+ type);
		list.add("num="+ num);
		list.add("rate="+ rate);
		// The nonce and timestamp made above are reused here and in the map, so the map carries
		// exactly the values the sign was computed from.
		String sign = NewSign.getNewSign(timestamp, nonce, userString,
				pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("type", type);
		map.put("num", num);
		map.put("rate", rate);
		return map;
	}
}
