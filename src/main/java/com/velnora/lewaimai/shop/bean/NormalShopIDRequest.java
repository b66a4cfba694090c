/*
 * Builds signed parameter maps for shop calls keyed by shop_id, tc_shop_id or both, and every
 * method follows one pattern. Each formats url and its business arguments as key=value strings in
 * a list, takes a new nonce and timestamp, and passes them with username and accesstoken to
 * NewSign.getNewSign. The returned HashMap carries nonce, username, timestamp, sign and the
 * business values, but never url or accesstoken, so the same URL has to be the one the request
 * goes to. No state is kept between calls.
 */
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
	 * shop_id and quick_printing are both signed and sent, url is only signed.
	 */
	public static HashMap<String, String> NormalShopIDPrintRequest(String username,String accesstoken,
			String url, String  shop_id,String quick_printing){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// Values are concatenated as they are, so a null shop_id becomes the text shop_id=null in
		// the signature while the map holds a real null.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("quick_printing="+quick_printing);
		// 加密需要的五个参数
		
		String nonce =StringRandom.getRandomString(5);
		// A new nonce and timestamp are taken on each call, and the same two values go into both
		// the sign and the map; replacing either in the map alone would break the match.
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// The map has no url entry; here it ends up with six keys: nonce, username, timestamp,
		// sign, shop_id and quick_printing.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", shop_id);
		params.put("quick_printing", quick_printing);
		return params;
	}

	/**
	 * Same layout as the print request, but the last argument is signed and sent as platform.
	 */
	public static HashMap<String, String> NormalShopIDPlatformRequest(String username,String accesstoken,
			String url, String  shop_id,String  platform){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// platform takes the third list slot where the print request has quick_printing; nothing
		// else differs in how the sign is built.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("platform="+platform);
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
		params.put("shop_id", shop_id);
		params.put("platform", platform);
		return params;
	}

	
	/**
	 * Smallest variant: the list holds two entries, for example url=U and shop_id=12, and the
	 * returned map has five keys: nonce, username, timestamp, sign and shop_id=12.
	 */
	public static HashMap<String, String> NormalShopIDRequest(String username,String accesstoken,
			String url, String shop_id){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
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
		params.put("shop_id", shop_id);
		return params;
	}
	
	/**
	 * Note the argument order: is_myslef comes before type. The key is spelled is_myslef
	 * in both the signature and the map, so any rename must change both together.
	 */
	public static HashMap<String, String> NormalShopIDTypeIsMineRequest(String username,String accesstoken,
			String url, String  shop_id,String  is_myslef,String  type){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// Signed order is url, shop_id, is_myslef, type, which matches the parameter order.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("is_myslef="+is_myslef);
		mArraylist.add("type="+type);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// The put order here (type before is_myslef) has no effect on a HashMap, whose iteration
		// order is unrelated to insertion.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", shop_id);
		params.put("type", type);
		params.put("is_myslef", is_myslef);
		return params;
	}
	

/**
 * Takes both the main shop_id and tc_shop_id and signs them in that order after url.
 */
public static HashMap<String, String> NormalShopIDTcRequest(String username,String accesstoken,
	String url, String shop_id,String tc_shop_id){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	mArraylist.add("url="+url);
	mArraylist.add("shop_id="+shop_id);
	mArraylist.add("tc_shop_id="+tc_shop_id);
	
	// 加密需要的五个参数
	String nonce =StringRandom.getRandomString(5);
	String timestamp=MyDateUtils.getTimestamp();
	String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
			mArraylist); 
	// 请求的参数
	HashMap<String, String> params = new HashMap<String, String>();
	// The map mirrors the signed list without url, six keys in all.
	params.put("nonce", nonce);
	params.put("username", username);
	params.put("timestamp", timestamp);
	params.put("sign", sign);
	params.put("shop_id", shop_id);
	params.put("tc_shop_id", tc_shop_id);
	return params;
}
	
	/**
	 * Produces the same list and map as NormalShopIDTcRequest for the same arguments; the two
	 * method names differ only in the letter case of Tc.
	 */
	public static HashMap<String, String> NormalShopIDTCRequest(String username,String accesstoken,
		String url, String shop_id,String tc_shop_id){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("tc_shop_id="+tc_shop_id);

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
		params.put("shop_id", shop_id);
		params.put("tc_shop_id", tc_shop_id);
		return params;
	}
	
/**
 * Like NormalShopIDTypeIsMineRequest, but keyed by tc_shop_id instead of shop_id; is_myslef
 * comes before type.
 */
public static HashMap<String, String> NormalTCTypeIsMineRequest(String username,String accesstoken,
	String url, String  tc_shop_id,String  is_myslef,String  type){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	// tc_shop_id replaces shop_id here, so no shop_id key is signed or sent.
	mArraylist.add("url="+url);
	mArraylist.add("tc_shop_id="+tc_shop_id);
	mArraylist.add("is_myslef="+is_myslef);
	mArraylist.add("type="+type);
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
	params.put("tc_shop_id", tc_shop_id);
	params.put("type", type);
	params.put("is_myslef", is_myslef);
	return params;
}

/**
 * Signs only url and tc_shop_id and returns five keys: nonce, username, timestamp, sign and
 * tc_shop_id.
 */
public static HashMap<String, String> NormalTCRequest(String username,String accesstoken,
		String url, String tc_shop_id){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);

		mArraylist.add("tc_shop_id="+tc_shop_id);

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
		params.put("tc_shop_id", tc_shop_id);
		return params;
	}
	


}
