/*
 * Holds a collection-info reply linking shops with couriers. The shop_ids and courier_ids come as
 * single strings beside their names, shop_number and courier_number.
 */
package com.velnora.lewaimai.shop.bean.couriercollection;

public class GetCollectionInfoResponse {
	public String errcode;
	public String errmsg;
	public getcollectioninfoData data;

	public class getcollectioninfoData {
		public String id;
		public String name;
		public String shop_ids;
		public String shop_name;
		public String courier_ids;
		public String courier_name;
		public String shop_number;
		public String courier_number;
	}
}
