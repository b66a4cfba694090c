/*
 * Builds the signed parameter map for a table request carrying the person count, note, shop id,
 * table id, table type and table name: these are signed with the url, a new nonce and a timestamp,
 * and returned with the sign but without url or key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ZCKaiTaiRequest {

    /**
     * 请求参数
     */
	public static HashMap<String, String> ZCKaiTaiRequest(String username, String key, String url,
														  String person, String note, String shop_id, String table_id,
														  String table_type, String table_name) {
		// The person count goes in as text, so a number must be converted by the caller; note is
		// signed verbatim, spaces and '=' included.
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add("url=" + url);
		arrayList.add("person=" + person);
		arrayList.add("note=" + note);
		arrayList.add("shop_id=" + shop_id);
		arrayList.add("table_id=" + table_id);
		arrayList.add("table_type=" + table_type);
		arrayList.add("table_name=" + table_name);
		String nonce = NonceUtil.generateNonce(5);
		String timestamp = TimeUtil.getTimestamp();
		String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

		HashMap<String, String> requestParams = new HashMap<>();
		requestParams.put("nonce", nonce);
		requestParams.put("username", username);
		requestParams.put("timestamp", timestamp);
		requestParams.put("sign", sign);
		requestParams.put("person", person);
		requestParams.put("note", note);
		requestParams.put("shop_id", shop_id);
		requestParams.put("table_id", table_id);
		requestParams.put("table_type", table_type);
		requestParams.put("table_name", table_name);
		return requestParams;
	}
}
