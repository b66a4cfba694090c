package com.velnora.lewaimai.shop.javabean;

import java.util.ArrayList;

public class OrderSearchStatic {


	/*  
	 * "data" 可搜索结果及数量、有结果则返回：
		id 订单id
		order_num 订单编号
		customer_name 下单用户名
		customer_phone 下单用户手机号
		order_date 下单日期
	 */

	ArrayList<orderSearchInfo> data;

	/**
	 * Non-static inner class, so an instance can only be created through an enclosing
	 * OrderSearchStatic object.
	 */
	public class orderSearchInfo {
		public String id;
		public String order_num;
		public String customer_name;
		public String customer_phone;
		public String order_date;
	}
}
