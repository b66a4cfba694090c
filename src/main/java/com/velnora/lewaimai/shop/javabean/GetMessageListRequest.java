/*
 * Holds a page number as a string plus a key/timestamp signature; no range check is made.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetMessageListRequest {
	public Sign sign;
	public String page;
	public GetMessageListRequest(String key, String timestamp,String page) {
		sign = Sign.getSign(key, timestamp);
		this.page=page;
	}
}
