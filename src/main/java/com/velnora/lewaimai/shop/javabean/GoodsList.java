/*
 * Models a goods listing: data holds a count string, the category list and the goods rows, each
 * row giving name, id, price, status and stock.
 */
package com.velnora.lewaimai.shop.javabean;

import java.util.List;

public class GoodsList {

	public ListInfo data;
	public class ListInfo{ 
		public String count; 
		public List<Classfity> goods_types;
		public List<GoodsInfo> goods_rows;
	}
	
	public class GoodsInfo { 
		
		public String goods_name;
		public String goods_id;
		public String goods_price;
		public String goods_status ;
		public String stock;
		public String stock_status;

	}
	
	/**
	 * Classfity is static, unlike ListInfo and GoodsInfo, so it can be created without a GoodsList
	 * instance.
	 */
	public static class Classfity { 
		public String type_id; 
		public String name;
	}
	
}
