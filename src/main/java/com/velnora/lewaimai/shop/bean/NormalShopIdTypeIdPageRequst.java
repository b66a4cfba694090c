package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是 shop_id type_id page的
 */
public class NormalShopIdTypeIdPageRequst {


	/**
	 * page2 is shop_id, page3 is type_id and page4 is page; all three are signed after url.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst(String username,String accesstoken,
			String page1, String  page2,String  page3,String  page4){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("type_id="+page3);
		mArraylist.add("page="+page4);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("type_id", page3);
		params.put("shop_id", page2);
		params.put("page", page4);
		return params;
	}

	/**
	 * food_status sits before page4 in the argument list but is signed last, after page.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst2(String username,String accesstoken,
	String page1, String  page2,String  page3,String food_status,String  page4){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	mArraylist.add("url="+page1);
	mArraylist.add("shop_id="+page2);
	mArraylist.add("type_id="+page3);
	mArraylist.add("page="+page4);
	mArraylist.add("food_status="+food_status);
	// 加密需要的五个参数
	String nonce =StringRandom.getRandomString(5);
	String timestamp=MyDateUtils.getTimestamp();
	String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
			mArraylist); 
	// 请求的参数
	HashMap<String, String> params = new HashMap<String, String>();
	params.put("nonce", nonce);
	params.put("username", username);
	params.put("timestamp", timestamp);
	params.put("sign", sign);
	params.put("type_id", page3);
	params.put("shop_id", page2);
	params.put("page", page4);
	params.put("food_status", food_status);
	return params;
}

	/**
	 * Overload of the four-argument version; the extra is_sell_out argument also comes before
	 * page4 and is signed after page.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst(String username,String accesstoken,
			String page1, String  page2,String  page3,String is_sell_out,String  page4){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("type_id="+page3);
		mArraylist.add("page="+page4);
		mArraylist.add("is_sell_out="+is_sell_out);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("type_id", page3);
		params.put("shop_id", page2);
		params.put("page", page4);
		params.put("is_sell_out", is_sell_out);
		return params;
	}

	/**
	 * page3 is sent under the key foods, with the same value as in the signature.
	 */
	public static HashMap<String, String> NormalShopIdFoodRequst(String username,String accesstoken,
			String page1, String page2,String page3){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("foods="+page3);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", page2);
		params.put("foods", page3);
		return params;
	}

	/**
	 * page3 is food_type_id and page4 is food_ids; both must match the signed values.
	 */
	public static HashMap<String, String> NormalShopIdFoodIDTypeIdRequst(String username,String accesstoken,
			String page1, String page2,String page3,String page4){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("food_type_id="+page3);
		mArraylist.add("food_ids="+page4);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("food_type_id", page3);
		params.put("shop_id", page2);
		params.put("food_ids", page4);
		return params;
	}

	/**
	 * Despite its name, this overload sends no page, only shop_id.
	 */
	public static HashMap<String, String> NormalShopIdPageRequst(String username,String accesstoken,
			String page1, String page2){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", page2);
		return params;
	}
	

	/**
	 * Signs url, shop_id and food_type_id; page3 carries food_type_id.
	 */
	public static HashMap<String, String> NormalShopIdFoodTypeIdRequst(String username,String accesstoken,
			String page1, String page2,String page3){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("food_type_id="+page3);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("food_type_id", page3);
		params.put("shop_id", page2);
		return params;
	}
	

}
