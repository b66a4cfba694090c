/*
 * Wraps one id with a signature built from key and timestamp, the same shape as
 * GetOrderRowRequest.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetOrderInfoRequest {
	public Sign sign;
	public String id;
	
	public GetOrderInfoRequest(String key, String timestamp, String id) {
		sign = Sign.getSign(key, timestamp);
		this.id = id;
	}
	
	
}
