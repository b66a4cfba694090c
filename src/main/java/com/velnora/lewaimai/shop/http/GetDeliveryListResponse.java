package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 获取的配送信息
 */
public class GetDeliveryListResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when no delivery staff are returned.
	 */
	public ArrayList<DeliveryLsitInfo> data;// 返回数据

	/**
	 * @title 返回数据
	 */
	public class DeliveryLsitInfo {
		 public String id;//编号
		 public String name;//名字
		 public String phone;//电话
		 public String head_picture;//头像地址
		 public String shop_name;//绑定店铺名称
	}
}
