/*
 * Models a reply whose data holds an order total and a money total as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class WechatTodayInfoResponse {
	public String errcode;
	public String errmsg;
	public WechatTodayData data;
	public class WechatTodayData{
		public String order_total;
		public String money_total;
	}

}
