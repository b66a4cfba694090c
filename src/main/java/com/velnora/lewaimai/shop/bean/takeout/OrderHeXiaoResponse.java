/*
 * Holds the verification reply: error fields plus one order record whose status, dates, price,
 * food and contact values are all text.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.io.Serializable;

public class OrderHeXiaoResponse implements Serializable {

	public String errcode;

	public String errmsg;


	public OrderData data;

	public class OrderData implements Serializable {

		public String id;
		public String order_status;
		public String delivery_date;
		public String food;
		public String total_price;
		public String phone;
		public String nickname;
		public String verify_time;
	}
}
