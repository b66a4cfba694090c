/*
 * Builds the signed parameter map for a coupon call keyed by coupon id and shop id. It follows the
 * same nonce, timestamp and sign steps as the other request builders here.
 */
package com.velnora.lewaimai.shop.bean.coupon;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponRequest {
	/**
	 * @param appid 用户名
	 * @param appsecret 签名密钥
	 * @param url 接口url
	 * @param id 优惠券id
	 * @param shop_id 店铺id
	 */
	public static HashMap<String, String> CouponRequest(String appid, String appsecret, String url, String id,
			String shop_id) {
		ArrayList<String> noncestr_url = new ArrayList<String>();
		noncestr_url.add("url=" + url);
		// Both id and shop_id enter the signature and the map, while url is only signed and never
		// sent in the map.
		noncestr_url.add("id=" + id);
		noncestr_url.add("shop_id=" + shop_id);
		String nonce = NonceUtil.randomNonce(5);
		String timestamp = TimeUtil.currentTimestamp();
		String sign = SignUtil.sign(timestamp, nonce, appid, appsecret, noncestr_url);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", appid);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("id", id);
		map.put("shop_id", shop_id);
		return map;
	}
}
