/*
 * Models a reply of errcode, errmsg and data, where data carries four counts as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class WeChatShopOrderResponse {

	public String errcode;
	public String errmsg;
	public WeChatOrderData data;
	public class WeChatOrderData{
		public String online_count;
		public String offline_count;
		public String charge_type_count;
		public String member_count;
	}

}
