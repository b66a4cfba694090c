package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title获取店铺聊天信息
 */
public class GetShopMessageListResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when a shop has no chats.
	 */
	public ArrayList<ShopMessageListInfo> data;//返回数据

	/**
	 * @title 店铺聊天消息
	 */
	public class ShopMessageListInfo {
		 public String id;//店铺id
		 public String shopname;//店铺名称
		 public String nickname;//顾客名称
		 public String message;//消息内容
		 public String init_time;//消息时间
		 /**
		  * Here 1 means read and 2 means unread.
		  */
		 public String is_read;//是否已读：1已读，2未读
	}
}
