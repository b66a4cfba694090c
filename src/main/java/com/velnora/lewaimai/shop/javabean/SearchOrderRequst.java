/*
 * Gathers signed search criteria for orders as strings: customer, order number, nickname, phone,
 * courier, time range, page, and account_min and account_max bounds.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class SearchOrderRequst {

	public Sign sign;
	public String shop_id;
	public String customer_id;
	public String order_num;
	public String customer_nickname;
	public String custom_phone;
	public String courier_id;
	public String start_time;
	public String end_time;
	public String page;
	public String account_min;
	public String account_max;

	/**
	 * Parameter order differs from field order: shop_id comes tenth, after end_time and before
	 * page, account_min and account_max, so positional calls must follow this signature rather
	 * than the field list.
	 */
	public SearchOrderRequst(String app_key, String openid,String customer_id,String order_num,String customer_nickname,String custom_phone,String courier_id,String start_time,String end_time,String shop_id,String page,String account_min,String account_max) {
		this.sign = Sign.getSign(app_key, openid);
		this.customer_id = customer_id;
		this.order_num = order_num;
		this.customer_nickname = customer_nickname;
		this.custom_phone = custom_phone;
		this.courier_id = courier_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.shop_id = shop_id;
		this.page = page;
		this.account_min = account_min;
		this.account_max = account_max;
	}
}
