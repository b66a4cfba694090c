/*
 * Sends a signed update of a shop's open and order status and closing notes.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class UpdataShopInfoRequest {
	public Sign sign;
	/**
	 * Created up front so callers can set its fields right after construction without a null
	 * check.
	 */
	public Fields post_fields = new Fields();
	public String shop_id;

	public UpdataShopInfoRequest(String app_key, String openid,String shop_id) {
		this.sign = Sign.getSign(app_key, openid);
		this.shop_id = shop_id;
	}

	public class Fields {
		public String shop_status;
		public String order_status;
		public String close_info;
		public String weixin_closeinfo;
	}
}
