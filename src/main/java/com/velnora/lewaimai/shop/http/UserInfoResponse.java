package com.velnora.lewaimai.shop.http;

public class UserInfoResponse {
	public String code;
	public String status;
	public String message;

	public UserInfo data;
	/**
	 * level and charge_type are string codes; compare them as strings, not as integers.
	 */
	public class UserInfo{
		public String username;
		public String balance;
		public String sms_quota;
		public String image;
		public String level;//0 是高级专业版,1是旗舰版 2是免费版
		public String level_due_date; //		版本截至日期
		public String user_type;//个人版 "0",企业版"1"
		public String level_name;//版本名称，比如旗舰版
		public String due_date;//截至日期
		public String charge_type;//收费类型：包月0,包年1,2按单抽成,3按件抽成

		// --------- 员工相关的
		public String wx_name;//微信名字
		public String order_quota;//接单配额
		public String today_income;//今日收入
		public String today_order_count;//今日订单数
		public String today_customer_count;//今日顾客数


	}

}
