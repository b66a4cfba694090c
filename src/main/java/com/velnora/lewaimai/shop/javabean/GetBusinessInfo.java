/*
 * Names a shop id and a type string with a key/timestamp signature; the type value is stored as
 * given, unchecked.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetBusinessInfo {

	public String shop_id;
	public Sign sign;
	public String type;
	
	public GetBusinessInfo(String key, String timestamp, String shop_id, String type) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
		this.type = type;
	}
	
}
