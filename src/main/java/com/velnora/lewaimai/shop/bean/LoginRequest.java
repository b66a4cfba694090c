/*
 * Builds the signed parameter map for logging in with a phone type.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginRequest {

	/**
	 * Private, so the class is used only through its static builder.
	 */
	private LoginRequest() {
	}

	/**
	 * phoneType is signed and sent, url is only signed, and password is handed only to the signing
	 * call, never placed in the map. The five-character nonce and the timestamp are new on each
	 * call.
	 */
	public static HashMap<String, String> newLoginRequest(String username, String password, String url, String phoneType) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("phoneType=" + phoneType);


		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phoneType", phoneType);
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		return params;
	}


}
