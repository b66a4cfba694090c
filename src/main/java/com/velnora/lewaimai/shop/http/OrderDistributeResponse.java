package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title  获取订单自动分配
 */
public class OrderDistributeResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when no orders were assigned.
	 */
	public ArrayList<OrderDistributeInfo> data;//返回数据

	/**
	 * @titile 订单分配
	 */
	public class OrderDistributeInfo {
		 public String id;//店铺id
		 /**
		  * This inner code is the shop number, separate from the response-level code.
		  */
		 public String code;//店铺编号
	}
}
