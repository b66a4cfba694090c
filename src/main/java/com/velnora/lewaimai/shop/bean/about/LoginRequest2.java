/*
 * Builds a signed parameter map using a fixed app key and app secret instead of a username and
 * password. admin_id and customerapp_id are URL-encoded as UTF-8 and signed by
 * NewSign.getNewSignNoLogin2 with a per-call nonce and timestamp.
 */
package com.velnora.lewaimai.shop.bean.about;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class LoginRequest2 {
	
	public static HashMap<String, String> getUserXieYiRequest(String admin_id, String customerapp_id) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			// The signed entries use the encoded values while the map holds the raw ones. If
			// encoding throws, the trace is printed and signing goes on with the entries already
			// added.
			list.add("admin_id=" + URLEncoder.encode(admin_id, "UTF-8"));
			list.add("customerapp_id=" + URLEncoder.encode(customerapp_id, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String appKey = "YOUR_LWM_APP_ID";
		String appsecret = "YOUR_LWM_APP_SECRET";
		// 签名
		String sign = NewSign.getNewSignNoLogin2(appKey, timestamp, nonce, appsecret, list);
		HashMap<String, String> hashMap = new HashMap<>();
		// 参数封装
		hashMap.put("admin_id", admin_id);
		// The app key is sent as lwm_appid; the secret is used only for signing and is never put
		// in the map.
		hashMap.put("lwm_appid", appKey);
		hashMap.put("nonce", nonce);
		hashMap.put("timestamp", timestamp);
		hashMap.put("sign", sign);
		// 其余参数
		hashMap.put("customerapp_id", customerapp_id);
		return hashMap;
	}
}
