/*
 * Builds signed parameter maps for calls keyed by shop_id that carry type, page and food values.
 * Each method lists url plus its business values as key=value strings, signs the list via
 * NewSign.getNewSign with a new nonce and timestamp, username and accesstoken, and returns a
 * HashMap of nonce, username, timestamp, sign and the same business values. The signed order is
 * fixed by the list, and in several methods it differs from the parameter order, so positional
 * callers must follow the method signature, not the sign order. Nothing is shared between calls.
 */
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
	 * shop_id, type_id and page are all signed after url.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst(String username,String accesstoken,
			String url, String  shop_id,String  type_id,String  page){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// Signed order is url, shop_id, type_id, page, the same as the parameter order; the map
		// puts type_id before shop_id, which a HashMap ignores.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("type_id="+type_id);
		mArraylist.add("page="+page);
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
		params.put("type_id", type_id);
		params.put("shop_id", shop_id);
		params.put("page", page);
		return params;
	}

	/**
	 * food_status sits before page in the argument list but is signed last, after page.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst2(String username,String accesstoken,
	String url, String  shop_id,String  type_id,String food_status,String  page){
	// 加密需要的字符串
	ArrayList<String> mArraylist = new ArrayList<String>();
	// Example: with shop_id=3, type_id=7, food_status=1 and page=2, the list is url, shop_id=3,
	// type_id=7, page=2, food_status=1.
	mArraylist.add("url="+url);
	mArraylist.add("shop_id="+shop_id);
	mArraylist.add("type_id="+type_id);
	mArraylist.add("page="+page);
	mArraylist.add("food_status="+food_status);
	// 加密需要的五个参数
	String nonce =StringRandom.getRandomString(5);
	// The map carries all four business values plus nonce, username, timestamp and sign, eight
	// keys in total.
	String timestamp=MyDateUtils.getTimestamp();
	String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
			mArraylist); 
	// 请求的参数
	HashMap<String, String> params = new HashMap<String, String>();
	params.put("nonce", nonce);
	params.put("username", username);
	params.put("timestamp", timestamp);
	params.put("sign", sign);
	params.put("type_id", type_id);
	params.put("shop_id", shop_id);
	params.put("page", page);
	params.put("food_status", food_status);
	return params;
}

	/**
	 * Overload of the four-argument version; the extra is_sell_out argument also comes before
	 * page and is signed after page.
	 */
	public static HashMap<String, String> NormalShopIdTypeIdPageRequst(String username,String accesstoken,
			String url, String  shop_id,String  type_id,String is_sell_out,String  page){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// This overload has the same parameter types as NormalShopIdTypeIdPageRequst2, so only the
		// method name decides whether the fifth value is signed and sent as is_sell_out or as
		// food_status.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("type_id="+type_id);
		mArraylist.add("page="+page);
		mArraylist.add("is_sell_out="+is_sell_out);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		// is_sell_out is appended after page as the last list entry, as in the food_status
		// variant.
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("type_id", type_id);
		params.put("shop_id", shop_id);
		params.put("page", page);
		params.put("is_sell_out", is_sell_out);
		return params;
	}

	/**
	 * foods is sent with the same value as in the signature.
	 */
	public static HashMap<String, String> NormalShopIdFoodRequst(String username,String accesstoken,
			String url, String shop_id,String foods){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// foods goes into the signature text verbatim with no escaping, so a value containing = or
		// other separators is signed exactly as passed.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("foods="+foods);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// url and accesstoken stay out of the map; only their effect on sign is sent.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("shop_id", shop_id);
		params.put("foods", foods);
		return params;
	}

	/**
	 * food_type_id and food_ids must both match the signed values.
	 */
	public static HashMap<String, String> NormalShopIdFoodIDTypeIdRequst(String username,String accesstoken,
			String url, String shop_id,String food_type_id,String food_ids){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// Signed order is url, shop_id, food_type_id, food_ids, following the parameters.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("food_type_id="+food_type_id);
		mArraylist.add("food_ids="+food_ids);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// food_ids is sent exactly as signed; if one is changed without the other, the sign no
		// longer covers the sent value.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("food_type_id", food_type_id);
		params.put("shop_id", shop_id);
		params.put("food_ids", food_ids);
		return params;
	}

	/**
	 * No page value is taken here: only url and shop_id are signed, and the map holds five keys
	 * ending with shop_id.
	 */
	public static HashMap<String, String> NormalShopIdPageRequst(String username,String accesstoken,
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
	 * Signs url, shop_id and food_type_id.
	 */
	public static HashMap<String, String> NormalShopIdFoodTypeIdRequst(String username,String accesstoken,
			String url, String shop_id,String food_type_id){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		// Differs from NormalShopIdFoodIDTypeIdRequst only by leaving food_ids out of both the
		// list and the map.
		mArraylist.add("url="+url);
		mArraylist.add("shop_id="+shop_id);
		mArraylist.add("food_type_id="+food_type_id);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist);
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// Six map keys in all: nonce, username, timestamp, sign, food_type_id and shop_id.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("food_type_id", food_type_id);
		params.put("shop_id", shop_id);
		return params;
	}
	

}
