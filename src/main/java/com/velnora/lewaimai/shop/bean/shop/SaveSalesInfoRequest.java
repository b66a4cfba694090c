/*
 * Builds the signed parameter map for saving a shop's business settings from a BusinessInfo: each
 * field is written once as "name=value" into the list handed to NewSign and once as a map entry,
 * with nonce, username, timestamp and sign added to the map.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveSalesInfoRequest
{
	public static HashMap<String, String> SaveSalesInfoRequest(String username,String password,String url,BusinessInfo info)
	{
		String timestamp;
		String nonce;
		String signature;
		
		ArrayList<String> list = new ArrayList<String>();
		// url takes part in the signature only; it is not among the returned entries.
		list.add("url="+url);
		list.add("shop_id="+info.shop_id);
		list.add("shopstatus="+info.shopstatus);
		list.add("closeinfo="+info.closeinfo);
		list.add("ordervalid="+info.ordervalid);
		list.add("ordervalid_remind="+info.ordervalid_remind);
		list.add("open_selftake="+info.open_selftake);
		list.add("open_limitcancelorder="+info.open_limitcancelorder);
		list.add("delivery_radius="+info.delivery_radius);
		list.add("area="+info.area);
		list.add("auth_type="+info.auth_type);
		list.add("is_merchant_deliver="+info.is_merchant_deliver);

		// A null field turns into the text "null" in its signed entry, as string concatenation
		// does, while the map stores an actual null; a null business_time signs as
		// "business_time=null".
		list.add("day_order_limit_num="+info.day_order_limit_num);
		list.add("is_day_order_limit="+info.is_day_order_limit);
		list.add("business_time="+info.business_time);



		// Nonce, timestamp and sign are made only after the list is complete, since NewSign needs
		// every entry; a field added to the list afterwards would not be covered.
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		
		HashMap<String, String> map = new HashMap<String,String>();

		map.put("nonce",nonce);
		map.put("username",username);
		map.put("timestamp",timestamp);
		map.put("sign",signature);
		map.put("shop_id",info.shop_id);
		map.put("shopstatus",info.shopstatus);
		map.put("closeinfo",info.closeinfo);
		map.put("ordervalid",info.ordervalid);
		map.put("ordervalid_remind",info.ordervalid_remind);
		map.put("open_selftake",info.open_selftake);
		map.put("open_limitcancelorder",info.open_limitcancelorder);
		map.put("delivery_radius",info.delivery_radius);
		map.put("area",info.area);
		map.put("auth_type",info.auth_type);
		map.put("is_merchant_deliver",info.is_merchant_deliver);


		map.put("day_order_limit_num",info.day_order_limit_num);
		map.put("is_day_order_limit",info.is_day_order_limit);
		map.put("business_time",info.business_time);

		return map;
	}
}
