/*
 * Holds a list of shops: data carries a count string and rows of ShopInfo, each with status texts,
 * name, image, contact details and an int shop_id.
 */
package com.velnora.lewaimai.shop.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public Data data;

	public ShopListInfoBean() {
		super();
	}

	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		public String count;

		public ArrayList<ShopInfo> rows;
	}

	public class ShopInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String shop_status;
		public String order_status;
		public String close_info;
		public String weixin_closeinfo;
		public String shop_name;
		public String shop_img;
		/**
		 * Unlike the other fields, shop_id is an int, so a value never set stays 0.
		 */
		public int shop_id;
		public String shop_phone;
		public String shop_address;
		public String shop_describe;
	}
}
