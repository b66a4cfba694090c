/*
 * Names one item by goods_id, signed with a Sign built from key and timestamp.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetGoodsDetailRequest {
	public Sign sign;
	public String goods_id;
	
	public GetGoodsDetailRequest(String key, String timestamp, String goods_id) {
		sign = Sign.getSign(key, timestamp);
		this.goods_id = goods_id;
	}
}
