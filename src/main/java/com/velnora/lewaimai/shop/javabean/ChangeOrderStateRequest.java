/*
 * Pairs a key/timestamp signature with an ids string for the orders; the string is stored as
 * given, without parsing.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class ChangeOrderStateRequest {
	public Sign sign;
	public String ids;

	public ChangeOrderStateRequest(String key, String timestamp, String ids) {
		sign = Sign.getSign(key, timestamp);
		this.ids = ids;
	}
}
