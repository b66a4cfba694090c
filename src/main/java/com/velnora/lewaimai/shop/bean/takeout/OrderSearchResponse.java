/*
 * Holds the order search reply: error fields plus rows of order summaries with ids, customer
 * details, address and type flags, all as text.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSearchResponse {

	public String errcode;

	public String errmsg;


	public ordersearchData data;

	public class ordersearchData implements Serializable {

		public ArrayList<OrderSearch> rows;
	}

	/**
	 * One row of search results; unlike the rows of the order list reply, it has no pickup, refund
	 * or exception fields.
	 */
	public class OrderSearch implements Serializable{
		public String id;
		public String order_no;
		public String shop_id;
		public String order_num;
		public String shop_name;
		public String customer_name;
		public String customer_phone;
		public String address;
		public String order_date;
		public String is_book;
		public String is_pickup;
		public String is_selftake;
		public String from_type;
		public String expected_delivery_time;
		public String restaurant_number;
		public String is_upstairs;
	}
}
