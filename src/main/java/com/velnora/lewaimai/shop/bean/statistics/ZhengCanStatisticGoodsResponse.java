/*
 * Models a reply whose data is a list of goods rows with name, count, rank, unit and single price,
 * all strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class ZhengCanStatisticGoodsResponse {

	public String errcode;
	public String errmsg;
	public ArrayList<ZhengCanStatisticGoods> data;

	public static class ZhengCanStatisticGoods {
		public String food_name;
		public String count;
		public String rank;
		public String unit;
		public String single_price;

	}
}
