/*
 * Holds a tag, a name and a signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class AddShopClassifyRequest {
	public String tag;
	public String name;
	public Sign sign;

	/**
	 * Unlike its sibling requests, this constructor takes timestamp before key and hands them to
	 * Sign.getSign in that same order.
	 */
	public AddShopClassifyRequest(String timestamp, String key, String tag, String name) {
		sign = Sign.getSign(timestamp, key);
		this.tag = tag;
		this.name = name;
	}
	
}
