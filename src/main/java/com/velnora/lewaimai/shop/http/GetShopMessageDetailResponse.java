package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 聊天消息
 */
public class GetShopMessageDetailResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * A single detail object that holds the message list and the customer and shop ids.
	 */
	public ShopMessageDetailInfo data;//返回数据

	/**
	 * @title 客户详情
	 */
	public class ShopMessageDetailInfo {
		 /**
		  * The list may be null or empty when a chat has no messages.
		  */
		 public ArrayList<ShopMessageInfo> content;//聊天信息
		 public String customer_id;//顾客id
		 public String shop_id;//店铺id

		/**
		 * @title 聊天内容
		 */
		public class ShopMessageInfo {
			 public String shopname;//店铺名称
			 public String nickname;//顾客昵称
			 public String message;//消息内容
			 public String init_time;//消息时间
			 public String id;//消息id
			 /**
			  * The message type decides the sender: 1 customer, 2 merchant, 3 platform support.
			  */
			 public String settype;//消息类型：1顾客，2商家，3平台客服
		}
	}
}
