/*
 * Holds the fields of one goods item to add, with every value kept as a String, including prices,
 * stock and counts.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.util.ArrayList;

public class AddGoods {
	public String goods_name;
	public String goods_desc;
	public String goods_price;
	public String unit;
	public String goods_img;
	public String goods_label;
	public String goods_status;
	public String stock;
	public String stock_status;
	public String type_lv1_id;
	public String type_lv2_id;
	public String min_buy_count;
	public String member_price;
	public String memberlimit;
	public String member_price_used;

	public String is_dabao;
	public String dabao_money;

	public String is_nature;
	/**
	 * List of GoodsNature groups, each with its own value list and prices; is_nature is a separate
	 * string field beside it.
	 */
	public ArrayList<GoodsNature> nature;

	public String discount_price;
	public String discount_num;
	public String discount_switch;
	public String discount_show_style;
	public String goods_tag;

}
