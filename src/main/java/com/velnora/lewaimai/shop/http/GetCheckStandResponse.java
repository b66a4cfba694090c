package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 餐台查询
 */
public class GetCheckStandResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when no tables exist; check both before iterating.
	 */
	public ArrayList<GetCheckStandInfo> data;//返回数据

	/**
	 * @title 返回数据
	 */
	public class GetCheckStandInfo {
		 /**
		  * The id is an int while every other field is a String, so it cannot hold an empty or
		  * missing value.
		  */
		 public int id;//餐台id
		 public String value;//餐台名称
		 public String customer_id;//客人id
		 public String memo;//简单描述
		 public String complete_time;//下单成功时间
		 /**
		  * Only the listed text values are expected, and they are compared as plain strings.
		  */
		 public String charge_type;//(string, optional): 费用类型 ,可选值有:	
		
									//lowsettle 按客户最低消费收费	
									//humanlowsettle 按人数最低消费收费	
									//member 会员餐台费率
									// assistmember 协作者餐台费率
	}
}
