/*
 * Builds the signed parameter map for saving a shop's added-service list, sending the ValueService
 * array as JSON text under addservice beside shop_id and open_addservice.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.alibaba.fastjson.JSON;
import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveServiceRequest 
{
	public static HashMap<String, String> saveServiceRequest(String username, String pwd, String url, String shop_id,String open_addservice, ValueService[] valueServices) {
		String timestamp;
		String nonce;
		String signature;
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("shop_id="+shop_id);
		list.add("open_addservice="+open_addservice);
		// The array is serialized here for signing and again for the map; both calls see the same
		// array, so the signed and sent text match unless the array changes in between.
		list.add("addservice="+ JSON.toJSONString(valueServices));
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, pwd, list);
		
		HashMap<String, String> map = new HashMap<String, String>(); 
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", signature);
		map.put("shop_id", shop_id);
		map.put("open_addservice", open_addservice);
		//服务费
		map.put("addservice", JSON.toJSONString(valueServices));

		return map;
	}
	
}
