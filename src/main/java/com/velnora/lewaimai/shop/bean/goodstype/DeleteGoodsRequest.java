/*
 * Builds the signed parameter map for deleting goods, sending goods_ids and shop_id along with
 * nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 删除商品
 */

public class DeleteGoodsRequest {

	public static HashMap<String, String> DeleteGoodsRequest(String userString,
			String pwString, String url, String goods_ids ,String shop_id) {
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		// goods_ids comes right after url in the signed list, and this list order is the order
		// passed to NewSign.
		list.add("goods_ids=" + goods_ids);
		list.add("shop_id=" + shop_id);


		String sign = NewSign.getNewSign(timestamp, nonce, userString, pwString, list);
		// The returned HashMap keeps no ordering; only the list above fixes the order given to the
		// sign.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", userString);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("goods_ids", goods_ids);
		map.put("shop_id", shop_id);
		return map;
	}
}
