/*
 * Request body asking for one SMS usage record by id, signed with Sign.getSign(key, secret).
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class SmsConsumeDetailRequest {
	public Sign sign;
	public String id;
	public SmsConsumeDetailRequest(String key,String secret,String id) {
		sign = Sign.getSign(key, secret);
		this.id = id;
	}
}
