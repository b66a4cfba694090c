/*
 * Carries a single id with a signature built from key and timestamp, and nothing else.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DeleteShopClassifyRequest {
	public Sign sign;
	public String id;

	public DeleteShopClassifyRequest(String key, String timestamp, String id) {
		sign = Sign.getSign(key, timestamp);
		this.id = id;
	}
	
}
