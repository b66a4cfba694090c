/*
 * Models the takeout order list reply: error fields, then a data page with a total count,
 * per-status counts and rows of order summaries. Each row can carry pickup info, exception info
 * and remarks, all as text. All nested types are non-static inner classes of this Serializable
 * response, so serializing a row also writes the response that encloses it.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTakeOutOrderResponse implements Serializable{

	public String errcode;

	public String errmsg;

	/**
	 * Static, so it belongs to the class and is not written when a response is serialized.
	 */
	public static final String ORDER_SAMLL_PROGRAM = "乐外卖小程序订单";

	public getTakeOutOrderData data;



	public class getTakeOutOrderData implements Serializable{
		public getTakeOutOrderData() {

		}
		public String count;
		/**
		 * Uninitialized like every list here, so a reply without rows leaves this null rather than
		 * empty.
		 */
		public ArrayList<TakeOutOrder> rows;
		public String open_count;
		public String delivering_count;
		public String confirm_count;
		public String refunding_count;
		/**
		 * Holds Integer elements, unlike the String count fields above; nothing in this code links
		 * their positions to those fields.
		 */
		public ArrayList<Integer> counts;

		public String can_upstairs_transfer;


	}
	public class TakeOutOrder implements Serializable{

		public String id;
		public String order_date;
		public String delivery_time;
		public String expected_delivery_time;
		public String estimated_delivery_time;
		public String order_no;
		public String customer_name;
		public String customer_phone;
		public String check_card_name;
		public String is_open_card;
		public String is_check_card;
		public String qucan_name;
		public String qucan_phone;
		public String qucan_time;

		public String qucan_deliver_time;

		public String courier_name;
		public String courier_phone;

		public String price;

		public String address;
		public String shop_id;
		public String shop_type;
		public String shop_name;
		public String shop_dabao_money;
		public String is_eat_out;
		public String memo;
		public String order_num;
		/**
		 * A single string here, while the detail reply models items as a list of objects.
		 */
		public String order_item;
		public String restaurant_number;

		public String is_open_shopincome;
		public String shop_pre_income;
		public String refund_status;
		public String is_apply_refund;
		public String from_type;
		public String is_pickup;
		public String is_food_delivery;
		public String delivery_mode;
		public String is_reserved;
		public String service_order_no;
		public String create_type;
		public String tc_shop_id;
		public String send_third_time;
		public String third_send_status;
		public String third_type;
		public String is_third_delivery;
		public String third_delivery;
		public String qucan_status;
		public String third_cancel_reason;

		public String is_selftake;
		public String is_book;
		public String is_robot;
		public String robot_status;
		public String is_upstairs;
		public String pre_pickup_time;

		public String yuncan_complete_date;
		public String yuncan_expect_date;
		public String remarks_images;
		public QucanInfo qucan_info;
		public ArrayList<String> remark;

		public UnusualInfo unusual_info;

		/**
		 * Defaults to "0"; it is the only field in this class with an initializer.
		 */
		public String is_show_privacy_phone="0";
		public String privacy_phone;

	}

	public class UnusualInfo implements Serializable{
		/**
		 * Holds imgs as one string alongside qucan_unusual_imgs as a list; neither is derived from
		 * the other here.
		 */
		public String imgs;

		public String qucan_unusual_info;
		public String unusual_date;
		public String unusual_user;


		public ArrayList<String> qucan_unusual_imgs;
	}


	public class QucanInfo implements Serializable{
		public String id;
		public String tc_order_id;
		public String qucan_status;
		public String qucan_time;
		public String deliver_status;
		public String qucan_deliver_time;

	}
}
