/*
 * Sends only a shop id together with a signature built from key and timestamp.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DiliverymanInfoRequest {

	public Sign sign;
	public String shop_id;
	
	public DiliverymanInfoRequest(String key, String timestamp, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
	}
}
