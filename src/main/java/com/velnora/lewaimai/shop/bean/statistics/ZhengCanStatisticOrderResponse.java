/*
 * Models a reply whose data holds six string totals, visa through yue, and a juti list of rows
 * carrying sum, zhifu_name and count.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class ZhengCanStatisticOrderResponse {

	public String errcode;
	public String errmsg;
	public ZhengCanStatisticOrder data;

	public static class ZhengCanStatisticOrder {
		public String visa;
		public String weixin;
		public String zhifubao;
		public String cash;
		public String zidingyi;
		public String yue;
		public ArrayList<ZhengCanStatisticOrderItem> juti;
	}

	public static class ZhengCanStatisticOrderItem {
		public String sum;
		public String zhifu_name;
		public String count;
	}

}
