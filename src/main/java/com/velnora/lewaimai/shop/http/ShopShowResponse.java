/*
 * Holds the shop display settings reply: a notice, a link type, and the shop notice with its
 * enabled flag.
 */
package com.velnora.lewaimai.shop.http;

public class ShopShowResponse {

	public String code;
	public String status;
	public String message;
	public ShopShowinfo data;

	public class ShopShowinfo {
		public String notice;
		public String linktype;

		public String shop_notice_used;//公告是否启用   1启用 0不启用
		public String shop_notice;//公告
		
	}
}
