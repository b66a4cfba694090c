/*
 * Holds the reply to a coupon-by-code lookup: errcode and errmsg beside a CouponData object with
 * the coupon's name, value, deadline, shop and status, all as strings.
 */
package com.velnora.lewaimai.shop.bean.coupon;

public class CouponByNumResponse {
	public String errcode;
	public String errmsg;
	public CouponData data;

	public class CouponData {
		public String id;
		public String coupon_name;
		public String coupon_des;
		public String food_name;
		public String coupon_value;
		public String coupon_basic_price;
		public String coupon_deadline;
		public String shop_name;
		public String coupon_status;
		public String message;
		public String status;
		public String notice;
	}
}
