/*
 * Holds a parsed order-detail response as public fields: errcode and errmsg at the top, and the
 * order itself in a nested OrderDetailInfo with customer, shop, delivery, courier and money fields
 * plus lists of name/value pairs.
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 获取 订单详情 请求得到的实体类
 */
public class OrderDetailResponse2 implements Serializable {
	/**
	 * errcode is kept as a String here, unlike OverdrawRecordsBean, which uses int.
	 */
	public String errcode;
	public String errmsg;
	public OrderDetailInfo data;
	public class OrderDetailInfo{

		public String id;
		public String order_num;
		public String order_date;
		public String order_status;
		public String restaurant_number;
		public String is_member;
		public String is_member_delete;
		public String is_dabao;
		/**
		 * Only dabao_money, coupon_value, member_delete and delivery_fee are doubles; other
		 * amounts such as price and customer_order_total stay Strings and need parsing before
		 * arithmetic.
		 */
		public double dabao_money;
		public String is_discount;
		public String discount_value;
		public String is_manzeng;
		public String manzeng_name;
		public String is_coupon;
		public double coupon_value;
		public String memo;
		public double member_delete;
		public String phone;
		public String address;
		public String pay_type;
		public String from_type;
		public String customer_order_total;
		public String customer_id;
		public String customer_name;
		public String complete_speed;
		public String complete_date;
		public String distribute_type;
		public String shop_address;
		public String shop_phone;
		public double delivery_fee;
		public String shop_receiver_lng;
		public String shop_receiver_lat;
		public String receiver_lng;
		public String receiver_lat;
		public String is_pickup;
		public String pickup_time;
		public String price;
		public String shop_nickname;
		public String is_arrived;
		public String arrived_time;
		public String delivery_date;
		public String courier;
		public String courier_name;
		public String courier_phone;
		public String courier_time;
		public String promotion;
		public String order_item;
		public String transfer_status;
		public ArrayList<Fild> price_change;
		public ArrayList<Fild> order_field;
		public ArrayList<Fild> addservice;
		/**
		 * OrderItem is a non-static inner class, so each instance needs an enclosing
		 * OrderDetailInfo; order_item above is a String, not a list of these.
		 */
		public class OrderItem{
			public String id;
			public String num;
			public String name;
			public int quantity;
			public String food_name;
			public String unit;
			public double item_price;
		}
		public class Fild{
			public String name;
			public String value;
		}
	}


	}
