/*
 * Models the detail reply for one takeout order, with every value kept as a String except one item
 * price. The top level carries errcode, errmsg and a data object. That data object branches into
 * item lines, an income breakdown, a linked order record, exception and pickup info, extra fields
 * and services, and two operator lists. All nested types are non-static inner classes, so each
 * instance keeps a hidden reference to the object enclosing it. Every class here implements
 * Serializable, so a whole reply can be written out from the top-level instance.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTakeOutOrderDetailsResponse implements Serializable {

	public String errcode;

	public String errmsg;


	/**
	 * Nothing in this class sets it, so it is null until a caller or deserializer assigns it.
	 */
	public getTakeOutOrderDetailsData data;


	/**
	 * One entry of qucan_operator below; its status, date and type are free text, and no values
	 * are checked here.
	 */
	public class QucanOp implements Serializable {

		public String status;
		public String id;
		public String name;
		public String phone;
		public String date;

		public String type;

	}


	/**
	 * One entry of yuncan_operator below; its dates and yuncan_over_minute are text, so any
	 * arithmetic on them needs parsing first.
	 */
	public class YuncanOp implements Serializable {

		public String yuncan_complete_date;
		public String yuncan_expect_date;
		public String yuncan_status;
		public String account_id;
		public String account_name;
		public String account_phone;
		public String yuncan_init_date;
		public String take_id;
		public String take_type;
		public String yuncan_over_minute;
	}



	/**
	 * Declared inside the response, so creating one needs an enclosing
	 * GetTakeOutOrderDetailsResponse instance.
	 */
	public class getTakeOutOrderDetailsData implements Serializable {
		/**
		 * Empty no-argument constructor; apart from it, only the field initializer on
		 * is_show_privacy_phone runs at creation.
		 */
		public getTakeOutOrderDetailsData() {

		}
		public String id;
		public String refund_time;
		public String refund_failed_reason;
		public String failed_reason;
		public String price;
		public String remarks_images;
		public String food_price;
		public ArrayList<String> remark;
		public String shop_revenue_value;
		public String order_no;
		public String order_date;
		public String delivery_date;
		public String phone;
		public String address;
		public String pickup_time;
		public String order_status;
		public String latitude;
		public String longitude;
		public String complete_date;
		/**
		 * No list here is initialized, so an absent list reads as null rather than empty, and
		 * loops over it must guard against that.
		 */
		public ArrayList<OrderItem> order_item;
		public Income income_data;
		public TcOrderInfo tc_order;
		public UnusualInfo unusual_info;
		public Qucan qucan;

		/**
		 * Starts as "0", so an instance built without this value reads "0" rather than null; it is
		 * the only field in this class with a default.
		 */
		public String is_show_privacy_phone="0";

		public String delivery_mode;
		public String from_type;

		public String configmemo;

		public String printer_tip_name;

		public String discount;

		public String is_manzeng;
		public String is_member_discount;
		public String is_member;
		public String member_discount;
		public String is_hide_item_food_price;


		public String memo;
		public String is_dabao;
		public String dabao_money;
		public String send_money;
		public String is_apply_refund;
		public String is_xinke;
		public String xinke_discount;
		public String is_book;
		public String promotion;
		public String is_selftake;
		public String manzeng_name;
		public String courier_id;
		public String courier_name;
		public String customer_id;
		public String customer_name;
		public String pay_type;
		public String order_num;
		public String shop_id;
		public String shop_name;
		public String shop_phone;
		public String shop_income;
		public String firstcut_value;
		public String is_firstcut;
		public String customer_order_total;
		public String delivery;
		public String confirme_date;
		public String hide_income;
		public String is_pickup;
		public String show_qiangdan_qrcode;
		public String courier_time;
		public String is_refund;
		public String refund_status;
		public String pre_chucan_time;
		public String distance;
		public String min_service_fee;
		public String commission_type;
		public String fixed_station_name;
		public String platform_commission;
		public String platform_commission_pre;
		public String expected_income;
		public String is_robot;
		public String robot_status;

		public String delivery_type;
		public String is_third_delivery;
		public String third_type;
		public String third_send_status;
		public String third_cancel_reason;

		public String platform_fujia_service;

		public String show_whole_phone;
		public String is_show_order_no;

		public String privacy_phone;

		public String showordernum;
		public String showordernum_type;

		public String restaurant_number;

		public String over48;


		public String coupon;

		public String open_selftake;

		public String cabinet_type;
		public String is_show_food_price;
		public String service_order_no;
		public String courier_phone;
		public String receiver_lng;

		public String receiver_lat;
		public String order_type;

		public String foodprice_pt;

		/**
		 * These four lists are likewise uninitialized.
		 */
		public ArrayList<AddService> addservice;
		public ArrayList<Field> order_field;
		public ArrayList<YuncanOp> yuncan_operator;
		public ArrayList<QucanOp> qucan_operator;
		public String shop_expend_value;

		public SpeadInfo spread_info;

		public String third_delivery;
		public String third_delivery_name;

		public String platform_shouxufei_icome;
		public String platform_service_total;

		public String is_arrived;

		public String is_expected_income;
		public String courier_image;

		public String fujia_service_type;


		public String arrived_time;
		public String need_to_refund;
		public String is_show_part_refund;
		public String delivered_time;

		public String hide_all_price;
		public String hide_fencheng_info;
		public String hide_phone;

		/**
		 * Linked order record held in tc_order. It repeats courier_id, courier_name,
		 * courier_phone, courier_image, pickup_time, arrived_time, courier_time and delivered_time
		 * from the outer data, so code reading one of them must pick its copy deliberately.
		 */
		public class TcOrderInfo implements Serializable{
			public String id;
			public String status;
			public String qucan_id;
			public String qucan_name;
			public String qucan_phone;
			public String qucan_time;
			public String pickup_time;
			public String pre_pickup_time;


			public String delivered_date;
			public String expected_delivery_time;
			public String courier_id;
			public String courier_name;
			public String courier_phone;
			public String courier_image;
			public String qucan_status;
			public String qucan_overtime;
			public String qucan_deliver_time;
			public String is_qucan_overtime;
			public String arrived_time;
			public String courier_time;
			public String delivered_time;
			public String delivered_qucan_date;
			public String delivered_img;
			public String check_card_id;
			public String check_card_name;
			public String check_card_phone;
			public String check_card_time;
			public String estimated_delivery_time;

			public String chucan_date;
			public String delivery_upstairs_id;
			public String delivery_upstairs_name;
			public String delivery_upstairs_phone;
			public String delivery_upstairs_status;
			public String delivery_upstairs_image;
		}


		/**
		 * Held in spread_info; is_robot, robot_status and remarks_images also appear on the outer
		 * data object, and neither copy is derived from the other here.
		 */
		public class SpeadInfo implements Serializable{
			public String is_upstairs;
			public String is_delivery_upstairs;
			public String is_tuancan;
			public String upstairs_delivery_fee;

			public String qucan_id;

			public String qucan_time;
			public String is_robot;
			public String robot_status;
			public String remarks_images;
		}



		public class UnusualInfo implements Serializable{
			public ArrayList<String> qucan_unusual_imgs;
			public String unusual_date;
			public String unusual_user;
			public String qucan_unusual_info;
		}


		/**
		 * One line of order_item.
		 */
		public class OrderItem implements Serializable {
			public OrderItem() {

			}

			/**
			 * The only numeric field in the whole reply; as a primitive double it reads 0.0 when
			 * never set, so a zero price cannot be told apart from a missing one.
			 */
			public double item_price;
			public String food_name;
			public String id;
			/**
			 * Quantity stays text, so a line total needs a parse first: for example, "2" with
			 * item_price 9.5 gives 19.0.
			 */
			public String quantity;
			public String pocket_id;
			public String img;

		}



		/**
		 * Breakdown held in income_data; each value is text, and none is summed or checked against
		 * the outer price here.
		 */
		public class Income implements Serializable {
			public Income() {

			}

			public String discount_price;
			public String dabao_money;
			public String coupon_value;
			public String food_price;
			public String firstcut_value;
			public String xinke_value;
			public String member_delete;
			public String order_field_fee;

			public String shop_manjian_value;
			public String pingtai_manjian_value;
			public String delivery_fee;
			public String addservice_fee;
			public String promotion_fee;




		}


		public class Qucan implements Serializable {

			public String qucan_phone;
			public String qucan_time;
			public String qucan_status;
			public String qucan_name;
			public String qucan_id;
		}

		public class Field implements Serializable {

			public String name;
			public String value;
		}

		public class AddService implements Serializable {

			public String name;
			public String value;
		}
	}
}
