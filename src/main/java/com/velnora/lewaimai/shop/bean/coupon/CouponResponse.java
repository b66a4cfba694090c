/*
 * Holds a coupon reply: errcode, errmsg and a data object carrying only an id.
 */
package com.velnora.lewaimai.shop.bean.coupon;

public class CouponResponse {
	public String errcode;
	public String errmsg;
	public CouponInfo data;

	public class CouponInfo {
		public String id;
	}
}
