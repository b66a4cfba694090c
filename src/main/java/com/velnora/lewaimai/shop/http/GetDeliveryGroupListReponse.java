package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title 获取的配送分组
 */
public class GetDeliveryGroupListReponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when no groups exist.
	 */
	public ArrayList<DeliveryGroupListInfo> data;// 返回数据

	/**
	 * @title 返回数据
	 */
	public class DeliveryGroupListInfo {
		 public String id;//分组id
		 public String name;//分组名称
		 /**
		  * The ids and names below are single Strings, not arrays, so callers must split them.
		  */
		 public String shop_ids;//店铺编号
		 public String shop_name;//店铺简称
		 public String shop_number;//指派店铺个数
		 public String courier_ids;//配送员编号数组
		 public String courier_name;//配送员姓名数组
		 public String courier_number;//配送员个数
	}
}
