/*
 * Models a reply whose data holds today's order count, income and customer count as strings.
 */
package com.velnora.lewaimai.shop.bean.user;

public class TodayResponse {
	public String errcode;
	public String errmsg;
	public TodayData data;
	
	public class TodayData{
		
		public String today_order_count;
		public String today_income;
		public String today_customer_count;

		
	}

}
