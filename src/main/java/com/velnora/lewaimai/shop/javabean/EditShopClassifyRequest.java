/*
 * Identifies an entry by id and supplies its new tag and name, signed from key and timestamp.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class EditShopClassifyRequest {
	public Sign sign;
	public String id;
	public String tag;
	public String name;

	public EditShopClassifyRequest(String key, String timestamp, String id, String tag, String name) {
		sign = Sign.getSign(key, timestamp);
		this.id = id;
		this.tag = tag;
		this.name = name;
	}
	
}
