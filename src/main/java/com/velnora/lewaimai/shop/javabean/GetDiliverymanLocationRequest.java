/*
 * Holds a courier id and a key/timestamp signature; it is Serializable without a declared
 * serialVersionUID.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class GetDiliverymanLocationRequest implements Serializable{
	public Sign sign;
	public String courier_id;
	
	public GetDiliverymanLocationRequest(String key, String timestamp,String courier_id) {
		sign = Sign.getSign(key, timestamp);
		this.courier_id=courier_id;
	}
}
