/*
 * Builds the signed parameter map for looking up a coupon by its random code. The url and
 * rand_number are signed. The map sends rand_number with the nonce, timestamp, username and sign.
 */
package com.velnora.lewaimai.shop.bean.coupon;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponByNumRequest {
	/**
	 * @Title: CouponByNumRequest
	 * @Description: 按随机码请求优惠券的签名参数
	 * @param url 接口url
	 * @param rand_number
	 *            优惠券随机码
	 */
	public static HashMap<String, String> CouponByNumRequest(String appid, String appsecret, String url,
			String rand_number) {
		ArrayList<String> noncestr_url = new ArrayList<String>();
		noncestr_url.add("url=" + url);
		// Entries are name=value strings; a null rand_number is signed as the text
		// rand_number=null by string concatenation.
		noncestr_url.add("rand_number=" + rand_number);
		String nonce = NonceUtil.randomNonce(5);
		String timestamp = TimeUtil.currentTimestamp();
		String sign = SignUtil.sign(timestamp, nonce, appid, appsecret, noncestr_url);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		// username is the appid, while appsecret goes only into the signer and never into the map.
		map.put("username", appid);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("rand_number", rand_number);
		return map;
	}
}
