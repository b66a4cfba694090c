/*
 * Builds the signed parameter map for creating a courier. The courier fields are written as
 * "key=value" strings and passed to NewSign with a per-call nonce, timestamp and the credentials.
 * The fields are then returned alongside the sign, nonce, timestamp and username.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateCourierRequest {
	public static HashMap<String, String> CreateCourierRequest(String username, String password, String url, String shop_id, String name, String user_name, String new_password, String phone, String pic, String age, String sex) {
		ArrayList<String> list = new ArrayList<String>();
		// url takes part in the sign only and never enters the returned map; a null argument is
		// signed as the text "url=null".
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("name=" + name);
		list.add("user_name=" + user_name);
		list.add("new_password=" + new_password);
		list.add("phone=" + phone);
		list.add("pic=" + pic);
		list.add("age=" + age);
		list.add("sex=" + sex);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		// password stays out of the map; only the sign computed from it is sent.
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("shop_id", shop_id);
		maps.put("name", name);
		maps.put("user_name", user_name);
		maps.put("new_password", new_password);
		maps.put("phone", phone);
		maps.put("pic", pic);
		maps.put("age", age);
		maps.put("sex", sex);

		return maps;
	}
}
