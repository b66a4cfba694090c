/*
 * Carries a signed update of a shop's basic data, mirroring the fields of the
 * ShopBasicInfoResponse record plus shop_id.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class UpdateShopBasicInfoRequest {
	public Sign sign;
	public String tag;
	public String shopname;
	public String type_id;
	public String category_id ;
	public String QQ ;
	public String coordinate_x ;
	public String coordinate_y ;
	public String orderphone ;
	public String shopaddress ;
	public String shopdes ;
	public String order_prefix;
	public String shop_id;

	/**
	 * Arguments after app_key and openid follow the field order exactly, ending with shop_id; the
	 * qQ parameter fills the QQ field.
	 */
	public UpdateShopBasicInfoRequest(String app_key, String openid,
			String tag, String shopname, String type_id, String category_id,
			String qQ, String coordinate_x, String coordinate_y,
			String orderphone, String shopaddress, String shopdes,
			String order_prefix,String shop_id) {
		super();
		// The signature is built from app_key and openid alone; none of the shop fields feed into
		// it.
		this.sign = Sign.getSign(app_key, openid);
		this.tag = tag;
		this.shopname = shopname;
		this.type_id = type_id;
		this.category_id = category_id;
		this.QQ = qQ;
		this.coordinate_x = coordinate_x;
		this.coordinate_y = coordinate_y;
		this.orderphone = orderphone;
		this.shopaddress = shopaddress;
		this.shopdes = shopdes;
		this.order_prefix = order_prefix;
		this.shop_id = shop_id;
	}
}
