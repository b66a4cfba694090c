/*
 * Names an entry by shop id and type id and attaches a key/timestamp signature; setting the ids
 * before the signature makes no difference.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DeleteLvClassifyRequest {

	public String shop_id;
	public String type_id;
	public Sign sign;

	public DeleteLvClassifyRequest(String key, String timestamp, String shop_id, String type_id) {
		this.shop_id = shop_id;
		this.type_id = type_id;
		sign = Sign.getSign(key, timestamp);
	}
	
}
