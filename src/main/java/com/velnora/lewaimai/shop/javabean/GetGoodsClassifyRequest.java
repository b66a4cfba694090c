/*
 * Holds a shop id and a signature; serialVersionUID is fixed at 1, so deserialization does not
 * depend on a JVM-computed id.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class GetGoodsClassifyRequest implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public Sign sign;
	public String shop_id;
	
	public GetGoodsClassifyRequest(String key, String timestamp, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
	}
}
