/*
 * Request body for the SMS usage list, sending an id with a sign from Sign.getSign(key, secret).
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class SmsConsumeListRequest {
	public Sign sign;
	public String id;
	public SmsConsumeListRequest(String key,String secret,String id) {
		sign = Sign.getSign(key, secret);
		this.id = id;
	}

}
