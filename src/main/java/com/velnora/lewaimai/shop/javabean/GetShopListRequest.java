package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Signed request for a shop list, filtered by shop_id.
 */
public class GetShopListRequest {
	public Sign sign;
	public String shop_id;

	// shop_id comes second, between the two sign parts
	public GetShopListRequest(String key, String shop_id, String timestamp) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
	}
}
