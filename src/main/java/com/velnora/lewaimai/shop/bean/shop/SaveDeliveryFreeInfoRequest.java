/*
 * Builds the signed parameter map for saving a shop's delivery fee settings from a DeliveryPrice.
 * The five fee fields and shop_id go into both the signing list and the returned map, while url is
 * signed but never put into the map.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveDeliveryFreeInfoRequest 
{
	/**
	 * A fresh nonce and timestamp are made on every call, so two calls with the same inputs
	 * normally return different sign values; a null info throws NullPointerException at the first
	 * field read.
	 */
	public static HashMap<String, String> SaveDeliveryFreeInfoRequest(String username,String password,String url,DeliveryPrice info)
	{
		String timestamp;
		String nonce;
		String signature;

		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+url);
		list.add("shop_id="+info.shop_id);
		list.add("basicprice="+info.basicprice);
		list.add("delivery_fee="+info.delivery_fee);
		list.add("no_delivery_fee_value="+info.no_delivery_fee_value);
		list.add("delivery_fee_mode="+info.delivery_fee_mode);
		list.add("open_full_free_delivery_fee="+info.open_full_free_delivery_fee);
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		
		HashMap<String, String> map = new HashMap<String,String>();

		map.put("nonce",nonce);
		map.put("username",username);
		map.put("timestamp",timestamp);
		map.put("sign",signature);
		map.put("shop_id",info.shop_id);
		map.put("basicprice",info.basicprice);
		map.put("delivery_fee",info.delivery_fee);
		map.put("no_delivery_fee_value",info.no_delivery_fee_value);
		map.put("delivery_fee_mode",info.delivery_fee_mode);
		map.put("open_full_free_delivery_fee",info.open_full_free_delivery_fee);
		
		return map;

	}
}
