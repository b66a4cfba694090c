package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/***   
 * @Description: 返回数据
 */
public class GetShopNameList {
	/**   
	 * @Fields status : 返回状态   1成功 2失败
	 */
	public String status;
	/**   
	 * @Fields message : 返回信息
	 */
	public String message;
	/**   
	 * @Fields code : 返回代码
	 */
	public String code;
	/**
	 * Status, message and code above follow the same pattern as the other responses; data stays
	 * null if it is missing.
	 */
	public Data data;

	/***   
	 * @Description: data
	 */
	public class Data {
		/**   
		 * @Fields count : 列表个数
		 */
		public String count;
		/**   
		 * @Fields rows : 返回列表
		 */
		public ArrayList<ShopNameInfo> rows;

		/***   
		 * @Description:data列表
		 */
		public class ShopNameInfo {
			/**   
			 * @Fields shop_id : 店铺id
			 */
			public String shop_id;
			/**   
			 * @Fields shop_name : 店铺名称
			 */
			public String shop_name;
		}
	}
}
