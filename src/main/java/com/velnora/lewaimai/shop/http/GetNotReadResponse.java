package com.velnora.lewaimai.shop.http;

/**
 * @title 获取未读消息个数
 */
public class GetNotReadResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	public NotReadInfo data;//返回数据

	/**
	 * @title 返回数据
	 */
	public class NotReadInfo {
		 /**
		  * The count is a String and must be parsed before doing arithmetic with it.
		  */
		 public String count;//未读消息个数
	}
}
