/*
 * Holds a signature plus order ids and old and new courier ids for reassigning orders; the
 * constructor takes the new courier id before the old one, the reverse of the field order, so
 * positional calls must follow the signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class OrderReassignRequest {
	public Sign sign;
	public String ids;
	public String old_courier_id;
	public String new_courier_id;

	public OrderReassignRequest(String app_key, String openid, String ids,
			String new_courier_id, String old_courier_id) {
		this.sign = Sign.getSign(app_key, openid);
		this.ids = ids;
		this.old_courier_id = old_courier_id;
		this.new_courier_id = new_courier_id;
	}
}
