/*
 * Models a goods-detail result: data holds one GoodsInfo row plus two lists of name/type_id pairs
 * for the lv1 and lv2 ids. GoodsInfo repeats every GoodsData field and adds goods_id and shop_id.
 */
package com.velnora.lewaimai.shop.javabean;

import java.util.List;

public class GoodsDetailInfo {
	public Goods data;

	public class Goods {
		public GoodsInfo goods_row;
		public List<ClasstityFirst> types_lv1_ids;
		public List<ClasstityFirst> types_lv2_ids;

	}

	/**
	 * One class serves both types_lv1_ids and types_lv2_ids, so both lists share the name/type_id
	 * shape; like the other nested classes here it needs an enclosing instance.
	 */
	public class ClasstityFirst {
		public String name;
		public String type_id;
	}

	public class GoodsInfo {
		public String goods_id;
		public String dabao_money;
		public String formerprice;
		public String goods_desc;
		public String goods_img;
		public String goods_name;
		public String goods_price;
		public String goods_status;
		public String has_formerprice;
		public String is_dabao;
		public String shop_id;
		public String stock;
		public String stock_status;
		public String type_lv1_id;
		public String type_lv2_id;
		public String goods_label;
		public String memberlimit;
		public String member_price;
		public String member_price_used;
		public String unit;
		public String goods_thumb_img;
		public String goods_tag;
		public String point;

	}

}
