/*
 * Holds a parent id, pid, and a key/timestamp signature, with no shop id.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class GetSubGoodsClassfityRequest {
	public Sign sign;
	public String pid;
	
	public GetSubGoodsClassfityRequest(String key, String timestamp, String pid) {
		sign = Sign.getSign(key, timestamp);
		this.pid = pid;
	}
}
