/*
 * Builds the signed parameter map for updating a courier. It follows the create request but also
 * carries the courier id and delete_image. Each field is listed as "key=value" for NewSign, then
 * copied into the map with the nonce, timestamp, sign and username.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateCourierRequest {
	public static HashMap<String, String> UpdateCourierRequest(String username, String password, String url, String id, String shop_id, String name, String user_name, String new_password, String phone, String pic, String age, String sex, String delete_image) {
		ArrayList<String> list = new ArrayList<String>();
		// url is signed but never placed in the map; every other listed field is both signed and
		// sent.
		list.add("url=" + url);
		list.add("id=" + id);
		list.add("shop_id=" + shop_id);
		list.add("name=" + name);
		list.add("user_name=" + user_name);
		list.add("new_password=" + new_password);
		list.add("phone=" + phone);
		list.add("pic=" + pic);
		list.add("age=" + age);
		list.add("sex=" + sex);
		list.add("delete_image=" + delete_image);


		// nonce and timestamp are fetched once and reused in the map, so the map carries exactly
		// the values the sign was computed from.
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("id", id);
		maps.put("shop_id", shop_id);
		maps.put("name", name);
		maps.put("user_name", user_name);
		maps.put("new_password", new_password);
		maps.put("phone", phone);
		maps.put("pic", pic);
		maps.put("age", age);
		maps.put("sex", sex);
		maps.put("delete_image", delete_image);

		return maps;
	}
}
