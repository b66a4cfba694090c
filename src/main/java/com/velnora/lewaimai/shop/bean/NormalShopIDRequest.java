package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是 shop_id 的
 */
public class NormalShopIDRequest {

	/**
	 * page2 is shop_id and page3 is quick_printing; both are signed and sent, url is only signed.
	 */
	public static HashMap<String, String> NormalShopIDPrintRequest(String username,String accesstoken,
			String page1, String  page2,String page3){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("quick_printing="+page3);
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
		params.put("quick_printing", page3);
		return params;
	}

	/**
	 * Same layout as the print request, but page3 is signed and sent as platform.
	 */
	public static HashMap<String, String> NormalShopIDPlatformRequest(String username,String accesstoken,
			String page1, String  page2,String  page3){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("platform="+page3);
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
		params.put("platform", page3);
		return params;
	}

	
	/**
	 * Simplest shop request: signs url and shop_id, sends shop_id only.
	 */
	public static HashMap<String, String> NormalShopIDRequest(String username,String accesstoken,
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
	 * Note the argument order: page3 is is_myslef and page4 is type. The key is spelled is_myslef
	 * in both the signature and the map, so any rename must change both together.
	 */
	public static HashMap<String, String> NormalShopIDTypeIsMineRequest(String username,String accesstoken,
			String page1, String  page2,String  page3,String  page4){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("is_myslef="+page3);
		mArraylist.add("type="+page4);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// Put order here does not matter, because HashMap keeps no order; only the order of
		// mArraylist is passed to the signer.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", page2);
		params.put("type", page4);
		params.put("is_myslef", page3);
		return params;
	}
	

/**
 * NormalShopIDTcRequest and NormalShopIDTCRequest differ only in the case of their names and build
 * identical maps from the same inputs.
 */
public static HashMap<String, String> NormalShopIDTcRequest(String username,String accesstoken,
	String page1, String page2,String page3){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	mArraylist.add("url="+page1);
	mArraylist.add("shop_id="+page2);
	mArraylist.add("tc_shop_id="+page3);
	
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
	params.put("tc_shop_id", page3);
	return params;
}
	
	/**
	 * Same body as NormalShopIDTcRequest: signs url, shop_id and tc_shop_id.
	 */
	public static HashMap<String, String> NormalShopIDTCRequest(String username,String accesstoken,
		String page1, String page2,String page3){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);
		mArraylist.add("shop_id="+page2);
		mArraylist.add("tc_shop_id="+page3);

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
		params.put("tc_shop_id", page3);
		return params;
	}
	
/**
 * Like NormalShopIDTypeIsMineRequest, but keyed by tc_shop_id instead of shop_id; page3 is
 * is_myslef, page4 is type.
 */
public static HashMap<String, String> NormalTCTypeIsMineRequest(String username,String accesstoken,
	String page1, String  page2,String  page3,String  page4){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	mArraylist.add("url="+page1);
	mArraylist.add("tc_shop_id="+page2);
	mArraylist.add("is_myslef="+page3);
	mArraylist.add("type="+page4);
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
	params.put("tc_shop_id", page2);
	params.put("type", page4);
	params.put("is_myslef", page3);
	return params;
}

/**
 * Signs url and tc_shop_id only; no shop_id is sent.
 */
public static HashMap<String, String> NormalTCRequest(String username,String accesstoken,
		String page1, String page2){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+page1);

		mArraylist.add("tc_shop_id="+page2);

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
		params.put("tc_shop_id", page2);
		return params;
	}
	


}
