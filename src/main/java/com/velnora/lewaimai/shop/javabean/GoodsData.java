/*
 * Holds the editable fields of one goods item (description, label, name, price, packing fields,
 * two type ids, status, stock, former price, points, images, member pricing, unit and tag), all as
 * strings.
 */
package com.velnora.lewaimai.shop.javabean;

public class GoodsData {
	public String goods_desc;			
	public String goods_label;			 
	public String goods_name;			
	public String goods_price;		
	public String is_dabao; 
	public String dabao_money;			
	public String type_lv1_id;			 
	public String type_lv2_id;			
	public String goods_status;	
	public String stock_status;		
	public String stock;  
	public String has_formerprice;
	public String formerprice;
	public String point;
	/**
	 * Both image fields start as empty strings rather than null, so an item with no images still
	 * has a value for them.
	 */
	public String goods_img="";
	public String goods_thumb_img="";
	public String memberlimit;
	public String member_price;
	public String member_price_used;
	public String unit;
	public String goods_tag;
}
