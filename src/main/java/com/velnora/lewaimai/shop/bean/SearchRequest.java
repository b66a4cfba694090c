/*
 * Builds the signed parameter map for a keyword search call. The url, keyword and type go into the
 * signature. The map carries keyword and type, plus the nonce, timestamp, username and sign.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchRequest {
	/**
	 * 
	 * @Title: SearchRequest
	 * @Description: 查询接口
	 * @param url
	 *            接口url
	 * @param keyword
	 *            查询关键字
	 * @param type
	 *            查询类型
	 */
	public static HashMap<String, String> SearchRequest(String appid, String appsecret, String url, String keyword,
			String type) {
		ArrayList<String> noncestr_url = new ArrayList<String>();
		// Each entry is a name=value string; url is signed here but never added to the returned
		// map, so a null keyword is signed as the text keyword=null.
		noncestr_url.add("url=" + url);
		noncestr_url.add("keyword=" + keyword);
		noncestr_url.add("type=" + type);
		String nonce = NonceUtil.randomNonce(5);
		// Each call draws a fresh nonce and timestamp, and the map below carries these same values
		// next to the sign built from them.
		String timestamp = TimeUtil.currentTimestamp();
		String sign = SignUtil.sign(timestamp, nonce, appid, appsecret, noncestr_url);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", appid);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("keyword", keyword);
		map.put("type", type);
		return map;
	}

}
