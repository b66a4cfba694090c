/*
 * Holds a reply's status, code and message plus a data record with one shopimage string.
 */
package com.velnora.lewaimai.shop.javabean;

/**
 * 查询店铺图片
 * 
 */
public class ShopImageInfoResponse {
	public String status;
	public String code;
	public String message;
	public ShopImageInfo data;

	public class ShopImageInfo {
		
		public String shopimage;
	}
}
