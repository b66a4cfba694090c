/*
 * Carries a single id and a key/timestamp signature, matching GetOrderInfoRequest field for field.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetOrderRowRequest {
	public Sign sign;
	public String id;
	
	public GetOrderRowRequest(String key, String timestamp, String id) {
		sign = Sign.getSign(key, timestamp);
		this.id = id;
	}
}
