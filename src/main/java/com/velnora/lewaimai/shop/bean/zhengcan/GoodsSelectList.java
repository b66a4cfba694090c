/*
 * Holds one chosen item as a Serializable bean with public fields, plus getters and setters for
 * some of them. Its price lives in single_price but is exposed through getPrice and setPrice. type
 * has a setter and a default of "0" but no getter.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.io.Serializable;

/**
 * 点击订单里面的商品列表以后传的bean类
 *
 */
public class GoodsSelectList  implements Serializable {
	public String id;
	public String name;// 菜名
	public String old_name;
	public String single_price;
	public String formerprice;
	public String type_id;
	public String nature;
	/**
	 * An int, so a new instance starts at 0 while the string fields start as null.
	 */
	public int num;
	public String tag_id;
	public String order_id;
	public String jiacai_no;
	public String is_nature;
	public String foodpackage_id;
	public String is_foodpackage;
	public String order_tag;
	/**
	 * Starts as "0", the single-item value in setType's note. It can be read only through the
	 * public field or toString.
	 */
	public String type="0";
	public String isOpenVip;
	public String vipPrice;
	// 0:不是打包费 1:是
	public String is_dabao;
	public String dabao_money;

	public boolean open_dabao;

	public GoodsSelectList(){}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOld_name() {
		return old_name;
	}
	public void setOld_name(String old_name) {
		this.old_name = old_name;
	}
	/**
	 * Reads single_price; there is no field named price.
	 */
	public String getPrice() {
		return single_price;
	}
	public void setPrice(String price) {
		this.single_price = price;
	}
	public String getType_id() {
		return type_id;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	public int getNum() {
		return num;
	}
	/**
	 * No range check is made, so zero and negative counts are stored as given.
	 */
	public void setNum(int num) {
		this.num = num;
	}
	public String getIsOpenVip() {
		return isOpenVip;
	}
	public void setIsOpenVip(String isOpenVip) {
		this.isOpenVip = isOpenVip;
	}
	public String getVipPrice() {
		return vipPrice;
	}
	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	/**
	 * 0是单品,1是套餐
	 * @param type
	 */
    public void setType(String type) {
		this.type = type;
	}
	public String getFormerprice() {
		return formerprice;
	}
	public void setFormerprice(String formerprice) {
		this.formerprice = formerprice;
	}

	public String getDabao_money() {
		return dabao_money;
	}

	public void setDabao_money(String dabao_money) {
		this.dabao_money = dabao_money;
	}

	public String getIs_nature() {
		return is_nature;
	}

	public void setIs_nature(String is_nature) {
		this.is_nature = is_nature;
	}

	public String getIs_dabao() {
		return is_dabao;
	}

	public void setIs_dabao(String is_dabao) {
		this.is_dabao = is_dabao;
	}

	public boolean getOpen_dabao() {
		return open_dabao;
	}

	public void setOpen_dabao(boolean open_dabao) {
		this.open_dabao = open_dabao;
	}

	@Override
	public String toString() {
		// Joins name, id, single_price, type and num with colons. For example, "Rice", "7", "2.5",
		// "0" and 3 give "Rice:7:2.5:0:3", and a null field prints as "null".
		return name + ":" + id + ":" + single_price + ":" + type + ":" + num;
	}


}
