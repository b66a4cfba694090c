/*
 * Builds the request map for adding or removing dishes on an order: order_id, jiacai_no and item
 * are signed together with the url, a new nonce and a timestamp, then returned beside that sign,
 * while url and key stay out of the map.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：加减点菜的请求参数
 */

public class HandlerRequest2 {
    /**
     * 生成请求参数
     * @param username 用户名
     * @param key  key
     * @param url  请求链接
     * @param order_id 订单id
     * @param jiacai_no 加菜订单号
     * @param item 被选商品、主副菜的{”,“分割的list信息
     */
    public static HashMap<String, String> handlerRequest2(String username, String key, String url, String order_id, String jiacai_no, String item) {
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add("url=" + url);
		arrayList.add("order_id=" + order_id);
		arrayList.add("jiacai_no=" + jiacai_no);
		arrayList.add("item=" + item);
		String nonce = NonceUtil.generateNonce(5);
		String timestamp = TimeUtil.getTimestamp();
		// The same nonce and timestamp used for the sign go into the map below; making new ones
		// there would send values the sign was not computed from.
		String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

		HashMap<String, String> requestParams = new HashMap<>();
		requestParams.put("nonce", nonce);
		requestParams.put("username", username);
		requestParams.put("timestamp", timestamp);
		requestParams.put("sign", sign);
		requestParams.put("order_id",order_id);
		requestParams.put("jiacai_no",jiacai_no);
		requestParams.put("item",item);
		return requestParams;
	}
}
