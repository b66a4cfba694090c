package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 返回配送列表
 */
public class GetCourierListResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when no couriers are returned.
	 */
	public ArrayList<DiliverymanInfo> data;//返回数据

	/**
	 * @title 配送列表
	 */
	public class DiliverymanInfo {
		 public String id;//配送id
		 public String name;//配送名称
		 public String phone;//配送手机号
		 public String head_picture;//用户头像
		 /**
		  * Coordinates arrive as Strings and must be parsed before any distance maths.
		  */
		 public String longitude;//经度
		 public String latitude;//纬度
		 public String delivering_number;//配送中单数
	}
}
