/*
 * Holds a reply with status, code and message strings plus one ShopBasicInfo record of the shop's
 * name, address, contact, category and coordinates.
 */
package com.velnora.lewaimai.shop.javabean;

/**
 * 查询店铺基本数据
 * 
 */
public class ShopBasicInfoResponse {
	public String status;
	public String code;
	public String message;
	public ShopBasicInfo data;

	public class ShopBasicInfo {
		
		public String shopaddress;
		public String shopdes;
		public String shopname;
		public String orderphone;
		public String QQ;
		public String tag;
		public String type_id;
		public String category_id;
		public String order_prefix;
		public String coordinate_x; 
		public String coordinate_y; 
	}
}
