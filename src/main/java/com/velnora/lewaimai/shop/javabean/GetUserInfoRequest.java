/*
 * Carries nothing but a signature built from key and timestamp.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetUserInfoRequest {
	public Sign sign;

	public GetUserInfoRequest(String key, String timestamp) {
		sign = Sign.getSign(key, timestamp);
	}
}
