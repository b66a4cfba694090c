/*
 * Four static builders share one pattern: collect "name=value" strings, starting with url, into a
 * list, pass it with a nonce from StringRandom.getRandomString(5) and a timestamp to NewSign, then
 * return a HashMap holding nonce, username, timestamp, sign and the same fields without url. Only
 * entries placed in the list are covered by sign, and only entries placed in the map are returned,
 * so a new field has to be added to both. Each call makes its own nonce and timestamp.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 
 *	编辑保存商铺信息接口
 *
 */
public class SaveShopBasicInfoRequest
{
	
	/**
	 * Builds a map of id, status and reason; a null reason becomes "reason=null" in the signed
	 * list but stays null in the map.
	 */
	public static HashMap<String, String> ReviewTcShopRequest(String username, String password, String url,  String id, String status,String reason) 
	{
		
		String timestamp;
		String nonce;
		String signature;
		
		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+ url);
		list.add("id="+id);
		list.add("status="+status);
		list.add("reason="+reason);
		
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> map = new HashMap<String, String>(); 
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", signature);
		map.put("id", id);
		map.put("status", status);
		map.put("reason", reason);
		
		return map;
		
	}
	
	
	/**
	 * account and passwd are fields of the request itself, separate from the username and password
	 * that NewSign uses to make the sign.
	 */
	public static HashMap<String, String> AddTcShopRequest(String username, String password, String url, String area_id, String type_id, String shopname, String legalPerson, String orderphone, String shopaddress, String lat, String lng, String account, String passwd) 
	{

		String timestamp;
		String nonce;
		String signature;

		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+ url);
		list.add("area_id="+area_id);
		list.add("type_id="+type_id);
		list.add("shopname="+shopname);
		list.add("legal_person="+legalPerson);
		list.add("orderphone="+orderphone);
		// lat and lng are added before shopaddress in the signed list, while the returned HashMap
		// keeps no order of its own.
		list.add("lat="+lat);
		list.add("lng="+lng);
		list.add("shopaddress="+shopaddress);
		list.add("account="+account);
		list.add("passwd="+passwd);
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> map = new HashMap<String, String>(); 
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", signature);
		map.put("area_id", area_id);
		map.put("type_id", type_id);
		map.put("shopname",shopname);
		map.put("legal_person", legalPerson);
		map.put("orderphone", orderphone);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("shopaddress", shopaddress);
		map.put("account", account);
		map.put("passwd", passwd);

		return map;

	}

	/**
	 * Signs and returns shop_id, shopname, category_id, coordinate_x, coordinate_y, shopaddress,
	 * tag and legal_person under their own names, plus the four signing entries.
	 */
	public static HashMap<String, String> SaveShopBasicInfoRequest(String username, String password, String url, String shop_id, String shopname, String orderphone, String QQ, String category_id, String coordinate_x, String coordinate_y, String order_prefix, String shopaddress, String shopdes, String tag, String legalPerson) 
	{

		String timestamp;
		String nonce;
		String signature;

		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+ url);
		list.add("shop_id="+shop_id);
		list.add("shopname="+shopname);
		list.add("category_id="+category_id);
		list.add("coordinate_x="+coordinate_x);
		list.add("coordinate_y="+coordinate_y);
		list.add("shopaddress="+shopaddress);
		list.add("tag="+tag);
		// legalPerson goes out under the key legal_person in both the list and the map.
		list.add("legal_person="+legalPerson);
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> map = new HashMap<String, String>(); 
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", signature);
		map.put("shop_id", shop_id);
		map.put("shopname", shopname);
		map.put("category_id", category_id);
		map.put("coordinate_x", coordinate_x);
		map.put("coordinate_y", coordinate_y);
		map.put("shopaddress", shopaddress);
		map.put("tag", tag);
		map.put("legal_person", legalPerson);

		return map;

	}
	
	/**
	 * Takes the same parameters as SaveShopBasicInfoRequest but renames some on the way out:
	 * category_id goes out as type_id, coordinate_x as lat and coordinate_y as lng, and orderphone
	 * is included while tag is not.
	 */
	public static HashMap<String, String> SaveTcShopBasicInfoRequest(String username, String password, String url, String shop_id, String shopname, String orderphone, String QQ, String category_id, String coordinate_x, String coordinate_y, String order_prefix, String shopaddress, String shopdes, String tag, String legalPerson) 
	{

		String timestamp;
		String nonce;
		String signature;

		ArrayList<String> list = new ArrayList<String>();
		list.add("url="+ url);
		list.add("shop_id="+shop_id);
		list.add("shopname="+shopname);
		list.add("orderphone="+orderphone);
		// Renamed keys must match in list and map: a category_id of "3" appears as "type_id=3"
		// when signed and as type_id mapped to "3" in the map.
		list.add("type_id="+category_id);
		list.add("lat="+coordinate_x);
		list.add("lng="+coordinate_y);
		list.add("shopaddress="+shopaddress);
		list.add("legal_person="+legalPerson);
		nonce = StringRandom.getRandomString(5);
		timestamp =  MyDateUtils.getTimestamp();
		signature = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> map = new HashMap<String, String>(); 
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", signature);
		map.put("shop_id", shop_id);
		map.put("shopname", shopname);
		map.put("orderphone", orderphone);
		map.put("type_id", category_id);
		map.put("lat", coordinate_x);
		map.put("lng", coordinate_y);
		map.put("shopaddress", shopaddress);
		map.put("legal_person", legalPerson);

		return map;

	}

}
