/*
 * Adds a parent id, pid, to the shop id and key/timestamp signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetLv2ListRequest {

	public Sign sign;
	public String shop_id;
	public String pid;
	
	public GetLv2ListRequest(String key, String timestamp, String shop_id, String pid) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
		this.pid = pid;
	}
}
