package com.velnora.lewaimai.shop.http;

/**
 * @title 获取分站信息
 */
public class GetSubstationResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	
	/**
	 * A single object; it stays null if the response carried no data.
	 */
	public SubstationInfo data;//返回数据

	/**
	 * @title 返回数据
	 */
	public class SubstationInfo {
		 public String nickname;//商家昵称
		 public String address;//商家地址
		 public String phone;//电话
		 public String email;//QQ或邮箱
	}
}
