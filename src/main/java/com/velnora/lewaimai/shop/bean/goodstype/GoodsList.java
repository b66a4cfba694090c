/*
 * Reply for a goods list: data carries a count, type entries, goods rows, the current type_id, and
 * offline and sold-out counts, all as strings.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.util.List;

/**
 * 商品列表
 */

public class GoodsList {

	public String errcode;
	public String errmsg;
	public ListInfo data;

	public class ListInfo {

		public String count;
		public List<Classify> goods_types;
		public List<GoodsInfo> goods_rows;
		public String type_id;

		public String offline_count;
		public String sell_out_count;

	}

	/**
	 * Classify is static, so it can be built without a GoodsList instance, unlike ListInfo and
	 * GoodsInfo.
	 */
	public static class Classify {

		public String type_id;
		public String name;

	}

	public class GoodsInfo {

		public String goods_id;
		public String goods_name;
		public String goods_img;
		public String goods_status;
		public String goods_price;
		public String stock;
		public String stock_status;
		public String image;
		public String discount_price; // 折扣价
		public String switch_discount;//是否是限时打折
		public String month_sales;
		public String small_img;//有可能为null
		public String type_id;
		public String type_lv1_id;
		public String goods_thumb_img;
		/**
		 * top_sort starts at "0" and the two shop commend fields start at "1" until overwritten;
		 * isCheck starts false.
		 */
		public String top_sort = "0";
		public String is_commend;
		public String is_commend_shop = "1";
		public String is_commend_shoplist = "1";
		public boolean isCheck;
	}
}
