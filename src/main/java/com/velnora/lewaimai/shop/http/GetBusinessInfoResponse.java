package com.velnora.lewaimai.shop.http;

/**
 * @title 获取商家营业信息
 */
public class GetBusinessInfoResponse {
	/**
	 * All values here, including codes and flags, are Strings, so callers must parse or compare
	 * them as text before using them as numbers.
	 */
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * Holds a single object, not a list; it stays null if the response carried no data.
	 */
	public BusinessInfo data;//返回数据

	/**
	 * @title 返回数据
	 */
	public class BusinessInfo {
		 public String auth_type;//套餐类型
		 /**
		  * A String flag, so compare it with "0" or "1" rather than as a number.
		  */
		 public String shopstatus;//店铺状态 0 打烊  1 营业
		 public String shop_start_time;//营业开始时间
		 public String shop_stop_time;//营业结束时间
		 /**
		  * The second and third time slots may be empty when the shop has only one opening period.
		  */
		 public String shop_start_time_2;//第二个时间段
		 public String shop_stop_time_2;//第二个时间段
		 public String shop_start_time_3;//第三个时间段
		 public String shop_stop_time_3;//第三个时间段
		 public String ordervalid;//最低起送费
		 public String ordervalid_remind;//店铺公告
		 public String closeinfo;//结算信息
		 public String delivery_radius;//配送范围
		 public String area;//白名单
		 /**
		  * This flag uses 1 for yes and 2 for no, not 0 and 1.
		  */
		 public String open_limitcancelorder;//是否开通指定时间不可退单：1是，2否
		 public String open_selftake;//是否打开自取单：1是，2否
		 public String is_merchant_deliver;//外卖单是否自己配送
		 public String weeks;//营业周几
	}
}
