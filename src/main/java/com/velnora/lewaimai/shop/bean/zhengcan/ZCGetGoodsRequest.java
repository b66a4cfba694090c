/*
 * Builds the signed parameter map for fetching a page of dishes of one type: the type id, the
 * already-selected dish and set-meal lists, page, order id and table id are signed with the url, a
 * new nonce and a timestamp, and returned with the sign but without url or key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：获取商品列表的参数
 */

public class ZCGetGoodsRequest {
	/**
	 * 请求参数
	 */
	public static HashMap<String, String> ZCGetGoodsRequest(String username, String key, String url,
															String food_type_id, String food_selected_array,
															String foodpackage_selected_array, String page, String order_id, String table_id) {
		// page and the selected-item lists are plain strings passed through as given; nothing here
		// parses or checks them, so the caller must format them before the call.
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add("url=" + url);
		arrayList.add("food_type_id=" + food_type_id);
		arrayList.add("food_selected_array=" + food_selected_array);
		arrayList.add("foodpackage_selected_array=" + foodpackage_selected_array);
		arrayList.add("page=" + page);
		arrayList.add("order_id=" + order_id);
		arrayList.add("table_id=" + table_id);
		String nonce = NonceUtil.generateNonce(5);
		String timestamp = TimeUtil.getTimestamp();
		String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

		HashMap<String, String> requestParams = new HashMap<>();
		requestParams.put("nonce", nonce);
		requestParams.put("username", username);
		requestParams.put("timestamp", timestamp);
		requestParams.put("sign", sign);
		requestParams.put("food_type_id", food_type_id);
		requestParams.put("food_selected_array", food_selected_array);
		requestParams.put("foodpackage_selected_array", foodpackage_selected_array);
		requestParams.put("page", page);
		requestParams.put("order_id", order_id);
		requestParams.put("table_id", table_id);
		return requestParams;
	}
}
