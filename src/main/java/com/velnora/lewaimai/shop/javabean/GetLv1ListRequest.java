/*
 * Holds only a shop id and a signature built from key and timestamp.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetLv1ListRequest {
	public Sign sign;
	public String shop_id;
	
	public GetLv1ListRequest(String key, String timestamp, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
	}
}
