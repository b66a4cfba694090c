/*
 * Holds the signed parameters for assigning orders to one courier: a signature from the app key
 * and openid, the order ids and the courier id.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class OrderDistributeRequest {
	public Sign sign;
	public String ids;
	public String courier_id;

	/**
     * 订单分配配送员
     * @param app_key
     * @param openid
     * @param ids
     * @param courier_id
     */
	public OrderDistributeRequest(String app_key, String openid, String ids,
			String courier_id) {
		this.sign = Sign.getSign(app_key, openid);
		this.ids = ids;
		this.courier_id = courier_id;
	}
}
