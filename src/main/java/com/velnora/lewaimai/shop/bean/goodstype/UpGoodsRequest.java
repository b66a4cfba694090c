/*
 * Builds the signed parameter map for editing a goods item. goods_id, shop_id, delete_imgs and
 * post_fields are signed together with url, then put in the map beside nonce, username, timestamp
 * and sign.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *编辑商品
 */

public class UpGoodsRequest {

	
	public static HashMap<String, String> UpGoodsRequest( String userString,
			String pwString, String url,String goods_id,String shop_id,String delete_imgs,String post_fields) {

		
		
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("goods_id="+goods_id);
		list.add("shop_id="+shop_id);
		list.add("delete_imgs="+delete_imgs);
		list.add("post_fields="+post_fields);

		// post_fields and delete_imgs are signed and sent as given, not parsed or encoded; a null
		// becomes the text "null" in the signed list but stays null in the map.
		String sign = NewSign.getNewSign(timestamp, nonce, userString,pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("goods_id", goods_id);
		map.put("shop_id", shop_id);
		map.put("delete_imgs", delete_imgs);
		map.put("post_fields", post_fields);
		return map;
	}
}
