/*
 * Holds a shop id with a key/timestamp signature and is Serializable without a declared
 * serialVersionUID.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class GetDiliverymanRequest implements Serializable{
	public Sign sign;
	public String shop_id;
	public GetDiliverymanRequest(String key, String timestamp,String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id=shop_id;
	}
}
