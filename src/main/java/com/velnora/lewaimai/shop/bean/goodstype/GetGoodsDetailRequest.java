/*
 * Builds the signed parameter map to fetch one goods item by goods_id; unlike most builders here,
 * it sends no shop_id.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *获取商品详情
 */

public class GetGoodsDetailRequest {

	
	public static HashMap<String, String> GetGoodsDetailRequest(String userString,
			String pwString, String url, String goods_id) {
		
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("goods_id="+goods_id);
		// The signed list has two entries, url and goods_id; the map holds nonce, username,
		// timestamp, sign and goods_id.
		String sign = NewSign.getNewSign(timestamp, nonce, userString,pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("goods_id", goods_id);
		return map;
	}
}
