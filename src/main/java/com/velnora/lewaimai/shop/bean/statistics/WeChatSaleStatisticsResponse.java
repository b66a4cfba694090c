/*
 * Models a sales statistics reply as errcode, errmsg and data, with every total held as a string.
 * Both the outer class and the inner class are Serializable.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

public class WeChatSaleStatisticsResponse implements Serializable {
	public String errcode;
	public String errmsg;
	public WeChatSaleStaData data;
	public class WeChatSaleStaData  implements Serializable{
		public String food_price_count;
		public String chawei_count;
		public String kaitai_count;
		public String addservice_count;
		public String rechive_count;
		public String promotion_count;
		public String online_count;
		public String offline_count;
		public String member_count;
		public String charge_type_count;
	}

}
