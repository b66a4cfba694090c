package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 店内订单有菜品详情
 */
public class GetEatInOrderResponse {
	public String status;
	public String message;
	public String code;
	/**
	 * A single order; it stays null if the response carried no data.
	 */
	public EatInOrderDetailInfo data;//返回内容

	/**
	 * @title addservice
	 */
	public class AddService {
		 public String name;//附加商品名称
		 public String value;//价格信息
	}

	/**
	 * @title 店内订单详情
	 */
	public class EatInOrderDetailInfo {
		public String id; 	
		public String order_num;//单号
		public String order_status;//订单状态
		public String total_price;//总金额
		public String shopname;//店铺名称
		public String init_date;//下单时间	
		public String confirme_date;//确认时间
		public String complete_date;//完成时间
		public String table_name; //餐台名称	
		public String table_value; //餐台费率	
		/**
		 * These yes or no flags use 1 for yes and 2 for no, so "0" is not an expected value.
		 */
		public String is_chawei;//是否有茶位费，1有茶位费，2无茶位费
		public String is_coupon;//是否使用优惠券：1是，2否
		public String is_discount;//是否享受会员折扣：1是，2否
		public String chawei_value;//茶位费
		public String coupon_value;//优惠券信息
		public String discount_value;//享受折扣信息
		public String member_delete;//优惠码抵扣金额
		public String promotion;//促销活动信息
		public String total_point;//积分优惠
		/**
		 * These lists may be null or empty, for example when an order has no extra items.
		 */
		public ArrayList<AddService> addservice;//附加商品信息
		public ArrayList<ItemInfo> item_info;//菜品信息
		public String shop_tag;//店内订单标志
		public String tangshi_renshu;//就餐人数
		public String configmemo;//配置信息
		public String memo;
		public ArrayList<ElseInfo> order_field;
		/**
		 * Payment codes skip 3, so do not treat this as a contiguous range.
		 */
		public String pay_type;//支付方式：0现金支付，1微信支付，2支付宝支付，4余额支付，5积分兑换
		public String is_member_delete;//是否使用优惠码：1是，2否
	}

	/**
	 * @title 详情其他信息
	 */
	public class ElseInfo {
		 public String type;//配置类型
		 public String name;//配置名称
		 public String content;//值
	}

	/**
	 * @title 商品信息
	 */
	public class ItemInfo {
		 public String name;//商品名称
		 public String quantity;//数量
		 public String price;//价格	
	}
}
