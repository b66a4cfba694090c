/*
 * Serializable bean for one order line holding ids, name, unit, prices, dabao flags, the VIP
 * price, the quantity and add or return markers. Every field is public and also has a plain getter
 * and setter, none of which check or convert values. Its fields are those of HandleNatureValue
 * plus old_name and food_item, so copying between the two can go field by field.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.io.Serializable;

/**
 * 加菜和退菜 点击订单里面的商品列表以后传的bean类
 *
 */
public class HandleSelectList implements Serializable{
	public String id;
	public String order_id;
	public String food_id;
	public String food_name;
	public String type_id;
	public String unit;
	public String single_price;
	public String formerprice;
	public String dabao_money;
	// 0:不是打包费 1:是
	public String is_dabao;
	public boolean open_dabao;
	public String vipPrice;
	public String isOpenVip;

	/**
	 * An int, so a new instance starts at 0 while every string field starts as null.
	 */
	public int quantity;
	//0:编辑订单，1:刚下的单
	public String is_confirm;
	public String jiacai_no;
	//1:加菜，2:退菜（意为退款的时候退的东西）
	public String is_jiacai;
	public String is_tuicai;
	public String time;

	public String old_name;
	public String food_item;

	public HandleSelectList(){}
	public String getId() {
		return id;
	}
	/**
	 * This boolean getter uses the is prefix, unlike getOpen_dabao in GoodsSelectList.
	 */
	public boolean isOpen_dabao() {
		return open_dabao;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getFood_id() {
		return food_id;
	}
	public String getFood_name() {
		return food_name;
	}
	public String getType_id() {
		return type_id;
	}
	public String getUnit() {
		return unit;
	}
	/**
	 * Prices are kept as strings, so any arithmetic must parse them first.
	 */
	public String getSingle_price() {
		return single_price;
	}

	public String getFormerprice() {
		return formerprice;
	}

	public String getDabao_money() {
		return dabao_money;
	}

	public String getIs_dabao() {
		return is_dabao;
	}
	public int getQuantity() {
		return quantity;
	}
	public String getIs_confirm() {
		return is_confirm;
	}
	public String getJiacai_no() {
		return jiacai_no;
	}
	/**
	 * Returns the raw string, such as "1" or "2" per the field note, with no conversion.
	 */
	public String getIs_jiacai() {
		return is_jiacai;
	}
	public String getIs_tuicai() {
		return is_tuicai;
	}
	public String getTime() {
		return time;
	}

	public String getOld_name() {
		return old_name;
	}

	public String getFood_item() {
		return food_item;
	}

	public String getIsOpenVip() {
		return isOpenVip;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setFood_id(String food_id) {
		this.food_id = food_id;
	}
	public void setFood_name(String food_name) {
		this.food_name = food_name;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setSingle_price(String single_price) {
		this.single_price = single_price;
	}

	public void setFormerprice(String formerprice) {
		this.formerprice = formerprice;
	}

	public void setDabao_money(String dabao_money) {
		this.dabao_money = dabao_money;
	}

	public void setIs_dabao(String is_dabao) {
		this.is_dabao = is_dabao;
	}

	public void setOpen_dabao(boolean open_dabao) {
		this.open_dabao = open_dabao;
	}

	/**
	 * Accepts any int, including zero or negative values, without a range check.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setIs_confirm(String is_confirm) {
		this.is_confirm = is_confirm;
	}
	public void setJiacai_no(String jiacai_no) {
		this.jiacai_no = jiacai_no;
	}
	public void setIs_jiacai(String is_jiacai) {
		this.is_jiacai = is_jiacai;
	}
	public void setIs_tuicai(String is_tuicai) {
		this.is_tuicai = is_tuicai;
	}
	public void setTime(String time) {
		this.time = time;
	}

	public void setOld_name(String old_name) {
		this.old_name = old_name;
	}

	public void setFood_item(String food_item) {
		this.food_item = food_item;
	}

	public void setIsOpenVip(String isOpenVip) {
		this.isOpenVip = isOpenVip;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}
}
