package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是page的
 */
public class NormalPageRequest {


	/**
	 * Builds signed params for a paged request. url goes only into the signature;
	 * it is never put in the returned map, so the caller must send to that same URL or the sign
	 * will not match.
	 */
	public static HashMap<String, String> NormalPageRequest(String username,String accesstoken,
			String url, String  page){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("page="+page);
		// 加密需要的五个参数
		
		String nonce =StringRandom.getRandomString(5);
		// nonce and timestamp are fresh on every call, so two calls with identical arguments give
		// different signs; build the map once per request and do not reuse it.
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		// Every signed pair except url must also be sent here with the same value; adding a field
		// to mArraylist without a matching put (or the reverse) breaks the sign.
		params.put("page", page);
		return params;
	}
	

	/**
	 * Same as the two-argument version but also signs and sends status.
	 */
	public static HashMap<String, String> NormalPageStatusRequest(String username,String accesstoken,
			String url, String  page,String  status){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("page="+page);
		mArraylist.add("status="+status);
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
		params.put("page", page);
		params.put("status", status);
		return params;
	}

	/**
	 * Overload with the same parameter types as NormalPageStatusRequest but a different method
	 * name; here the last argument is signed and sent as is_delete, not status.
	 */
	public static HashMap<String, String> NormalPageRequest(String username,String accesstoken,
			String url, String  page,String  is_delete){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("page="+page);
		mArraylist.add("is_delete="+is_delete);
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
		params.put("page", page);
		params.put("is_delete", is_delete);
		return params;
	}
}
