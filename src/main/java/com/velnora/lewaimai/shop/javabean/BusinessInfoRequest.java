/*
 * Carries a shop's business settings (merchant delivery, status and close note, order validity and
 * reminder, self-pickup, cancel limit, weeks, three start/stop time pairs, delivery radius, area
 * and auth type) as strings. A caller fills a template through the empty constructor, then the
 * copying constructor takes its values and adds a signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class BusinessInfoRequest {
	public Sign sign;
	public String shop_id;
	public String is_merchant_deliver;
	public String shopstatus;
	public String closeinfo;
	public String ordervalid;
	public String ordervalid_remind;
	public String open_selftake;
    public String open_limitcancelorder;
	public String weeks;
	public String shop_start_time;
	public String shop_start_time_2;
	public String shop_start_time_3;
	public String shop_stop_time;
	public String shop_stop_time_2;
	public String shop_stop_time_3;
	public String delivery_radius;
	public String area;
	public String auth_type;
	
	/**
	 * Leaves every field null, sign included, so the object serves as the template for the copying
	 * constructor.
	 */
	public BusinessInfoRequest() {
	}
	
	/**
	 * Copies all eighteen data fields from info one by one and ignores info's own sign in favour
	 * of a new one from key and timestamp; a null info throws NullPointerException.
	 */
	public BusinessInfoRequest(String key, String timestamp, BusinessInfoRequest info) {
		sign = Sign.getSign(key, timestamp);
		is_merchant_deliver = info.is_merchant_deliver;
		shop_id = info.shop_id;
		shopstatus = info.shopstatus;
		closeinfo = info.closeinfo;
		ordervalid = info.ordervalid;
		ordervalid_remind = info.ordervalid_remind;
		open_selftake = info.open_selftake;
        open_limitcancelorder = info.open_limitcancelorder;
		weeks = info.weeks;
		shop_start_time = info.shop_start_time;
		shop_start_time_2 = info.shop_start_time_2;
		shop_start_time_3 = info.shop_start_time_3;
		shop_stop_time = info.shop_stop_time;
		shop_stop_time_2 = info.shop_stop_time_2;
		shop_stop_time_3 = info.shop_stop_time_3;
		delivery_radius = info.delivery_radius;
		area = info.area;
		auth_type = info.auth_type;
	}
}
