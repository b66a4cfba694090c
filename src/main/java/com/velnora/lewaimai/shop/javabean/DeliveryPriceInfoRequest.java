/*
 * Carries a shop's delivery pricing (base price, delivery fee, fee validity,
 * reach_delivery_fee_type and no_delivery_fee_value) as strings plus a signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class DeliveryPriceInfoRequest {
	public Sign sign;
	public String shop_id;
	public String basicprice;
	public String delivery_fee;
	public String delivery_fee_valid;
	public String reach_delivery_fee_type;
	public String no_delivery_fee_value;
	/**
	 * Leaves all fields null so a caller can fill them before passing the object to the copying
	 * constructor.
	 */
	public DeliveryPriceInfoRequest() {
	}
	
	/**
	 * Copies the six pricing fields from info and signs with key and timestamp; info's sign is not
	 * copied, and a null info throws NullPointerException.
	 */
	public DeliveryPriceInfoRequest(String key, String timestamp, DeliveryPriceInfoRequest info) {
		sign = Sign.getSign(key, timestamp);
		shop_id = info.shop_id;
		basicprice = info.basicprice;
		delivery_fee = info.delivery_fee;
		delivery_fee_valid = info.delivery_fee_valid;
		reach_delivery_fee_type = info.reach_delivery_fee_type;
		no_delivery_fee_value = info.no_delivery_fee_value;
	}
}
