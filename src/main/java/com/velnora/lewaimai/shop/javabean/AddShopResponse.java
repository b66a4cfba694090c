/*
 * Holds status, code and message, plus a nested ShopResponse whose only field is a shop id.
 */
package com.velnora.lewaimai.shop.javabean;

public class AddShopResponse {
	public String status;
	public String code;
	public String message;
	public ShopResponse data;
	
	public class ShopResponse{
		public String shop_id;
	}

	
}
