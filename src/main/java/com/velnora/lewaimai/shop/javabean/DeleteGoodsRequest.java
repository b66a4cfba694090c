/*
 * Combines a signature, a goods_ids string and the shop id; the ids string is stored as given,
 * without splitting or checks.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DeleteGoodsRequest {
	public Sign sign;
	public String goods_ids;
	public String shop_id;
	
	public DeleteGoodsRequest(String key, String timestamp, String goods_ids, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.goods_ids = goods_ids;
		this.shop_id = shop_id;
	}
}
