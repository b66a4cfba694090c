/*
 * Gathers shop-creation details (name, type and category ids, QQ, coordinates, order phone,
 * address, description, tag and order prefix) as strings alongside a key/timestamp signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class AddShopRequest {
	public String shopname;
	public String type_id;

	public String category_id;
	public String QQ;
	public String coordinate_x;
	public String coordinate_y;
	public String orderphone;
	public String shopaddress;
	public String shopdes;
	public String tag;
	public String order_prefix;
	public Sign sign;

	/**
	 * Parameter order differs from field order: tag comes right after timestamp, and the
	 * lower-case qq parameter lands in the upper-case QQ field; coordinates stay strings, so no
	 * numeric check happens here.
	 */
	public AddShopRequest(String key, String timestamp, String tag, String shopname, String type_id, String category_id, String qq, String coordinate_x, String coordinate_y, String orderphone, String shopaddress, String shopdes, String order_prefix) {
		sign = Sign.getSign(key, timestamp);
		this.tag = tag;
		this.shopname = shopname;
		this.type_id = type_id;
		this.category_id = category_id;
		this.QQ = qq;
		this.coordinate_x = coordinate_x;
		this.coordinate_y = coordinate_y;
		this.orderphone = orderphone;
		this.shopaddress = shopaddress;
		this.shopdes = shopdes;
		this.order_prefix = order_prefix;
	}
	
	
}
