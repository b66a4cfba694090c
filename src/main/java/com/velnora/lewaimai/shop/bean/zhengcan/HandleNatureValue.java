/*
 * Plain holder for an order line's fields, with no methods. Unlike HandleSelectList, it is not
 * Serializable and lacks old_name and food_item.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class HandleNatureValue {
	public String id;
	public String order_id;
	public String food_id;
	public String food_name;
	public String type_id;
	public String unit;
	public String single_price;
	public String formerprice;
	public int quantity;
	//0:编辑订单，1:刚下的单
	public String is_confirm;
	public String jiacai_no;
	//1:加菜，2:退菜（意为退款的时候退的东西）
	public String is_jiacai;
	public String is_tuicai;
	public String time;
	// 0:不是打包费 1:是
	public String is_dabao;
	public String dabao_money;

	public boolean open_dabao;

	public String vipPrice;
	public String isOpenVip;
}
