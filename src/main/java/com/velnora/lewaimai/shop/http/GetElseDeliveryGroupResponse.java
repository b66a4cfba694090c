package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 获取 其他配置配送分组
 */
public class GetElseDeliveryGroupResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * Holds both courier and shop lists; either one may be null or empty.
	 */
	public ElseDeliveryGroup data;// 返回数据

	/**
	 * @title 返回数据
	 */
	public class ElseDeliveryGroup {
		 public ArrayList<CourierInfo> courier;//配送信息
		 public ArrayList<ShopInfo> shop;//店铺信息

		/**
		 * @title 配送员
		 */
		public class CourierInfo {
			 public String id;//配送id
			 public String name;//配送名称
		}

		/**
		 * @title 店铺信息
		 */
		public class ShopInfo {
			 public String id;//店铺id
			 public String shopname;//店铺名称
		}
	}
}
