/*
 * Builds the signed parameter map for adding goods. A nonce and timestamp are made once, and the
 * url and each parameter go as "key=value" strings into a list that NewSign turns into a sign. The
 * map then carries nonce, username, timestamp, sign and each parameter.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *添加商品
 */

public class AddGoodsRequest {

	
	public static HashMap<String, String> AddGoodsRequest( String userString,
			String pwString, String url, String shop_id,String delete_imgs,String post_fields) {
		
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("shop_id="+shop_id);
		list.add("delete_imgs="+ delete_imgs);
		list.add("post_fields="+post_fields);
		String sign = NewSign.getNewSign(timestamp, nonce, userString,pwString, list);
		// The url and the password feed only the sign and never enter the returned map.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);

		map.put("delete_imgs", delete_imgs);
		map.put("post_fields", post_fields);

		return map;
	}
}
