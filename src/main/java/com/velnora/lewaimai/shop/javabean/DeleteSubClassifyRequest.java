/*
 * Identifies an entry by type id and shop id with a key/timestamp signature; the constructor takes
 * type id first, then shop id.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DeleteSubClassifyRequest {
	public Sign sign;
	public String type_id;
	public String shop_id;
	
	public DeleteSubClassifyRequest(String key, String timestamp, String type_id, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.type_id = type_id;
		this.shop_id = shop_id;
	}

}
