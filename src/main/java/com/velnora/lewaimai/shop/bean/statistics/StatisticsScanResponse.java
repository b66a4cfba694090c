/*
 * Models a reply of errcode, errmsg and data, where data holds a shop list and three account lists
 * that all share one account type.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class StatisticsScanResponse {
	public String errcode;
	public String errmsg;
	public StatisticsScan data;
	/**
	 * Non-static inner class, unlike the two below, so it needs an enclosing response instance.
	 */
	public class StatisticsScan{
		public ArrayList<StatisticsScanShop> shop;
		public ArrayList<StatisticsScanAccount> account;
		public ArrayList<StatisticsScanAccount> shouyinji;
		public ArrayList<StatisticsScanAccount> shouyintai;
	}
	public static class StatisticsScanShop{
		public String shop_id;
		public String name;
	}
	public static class StatisticsScanAccount{
		public String account_id;
		public String name;
		public String shouyinji_id;
		public String shouyintai_id;
		public String bind_shop_id;
	}

}
