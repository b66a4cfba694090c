/*
 * Serializable full record of one goods item, with every field a String or a list of GoodsNature.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情
 */

public class GoodsData implements Serializable{

	public String goods_id;
	public String goods_name;
	public String goods_desc;
	public String goods_price;
	public String unit;
	/**
	 * goods_img starts as an empty string rather than null, so it has a value even when never
	 * assigned; every other String field starts null.
	 */
	public String goods_img = "";
	public String goods_label;
	public String goods_status;
	public String stock;
	public String stock_status;
	public String is_dabao ;
	public String dabao_money ;
	public String is_nature ;
	public ArrayList<GoodsNature> nature ;
	public String shop_id ;
	public String type_lv1_id ;
	public String type_lv2_id ;
	public String min_buy_count ;
	public String member_price;
	public String memberlimit;
	public String point;
	public String member_price_used;
	/**
	 * formerprice is paired with the has_formerprice flag below.
	 */
	public String formerprice;
	public String has_formerprice;

	public String discount_price;
	public String discount_num;
	public String discount_switch;
	public String discount_show_style;
	public String goods_tag;

}
