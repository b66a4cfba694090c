/*
 * Builds signed parameter maps for two first-level type calls, one sending a single type_id and
 * one sending type_ids. Each method makes its own nonce and timestamp and signs url, shop_id and
 * the id field with NewSign. It then returns nonce, username, timestamp, sign and the parameters.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class DelLv1Request {

	
	//删除一级分类
	public static HashMap<String, String> DelLv1Request(String userString,
			String pwString, String url, String shop_id,String type_id) {
		
		// The class and this static method share one name, so the method is called as
		// DelLv1Request.DelLv1Request(...).
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("shop_id="+shop_id);
		list.add("type_id="+type_id);
		String sign = NewSign.getNewSign(timestamp, nonce, userString,pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("type_id", type_id);
	
		return map;
	}





	//一级分类排序接口
	public static HashMap<String, String> SortLV1Request(String userString,
													   String pwString, String url, String shop_id,String type_ids) {

		// type_ids is passed as one string, signed and sent unchanged; this method neither splits
		// nor checks it.
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("shop_id="+shop_id);
		list.add("type_ids="+type_ids);
		String sign = NewSign.getNewSign(timestamp, nonce, userString,pwString, list);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("shop_id", shop_id);
		map.put("type_ids", type_ids);

		return map;
	}
	
	
}
