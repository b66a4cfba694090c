/*
 * Models a goods list reply whose data holds shop settings, food types, foods, packages, and the
 * foods and packages already selected. Foods, option groups, option values and package options
 * override equals, which compares by id, name or value and, for foods, by the JSON of the chosen
 * options. Every nested class is non-static and Serializable, so building one in code needs an
 * enclosing GoodsListBean.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsListBean implements Serializable {
	public String errcode;
	public String errmsg;
	public GoodsListData data;

	public class GoodsListData implements Serializable {
		public GoodsShop shop;
		public ArrayList<Type> foodtype;
		public ArrayList<GoodsInfo> foodlist;
		public ArrayList<GoodsPackage> food_package;
		// 最低消费
		public String min_pay;
		public String is_first;
		public String is_total;
		
		public ArrayList<GoodsInfo> food_selected_array;
		public ArrayList<GoodsPackage> foodpackage_selected_array;
	}

	public class GoodsShop implements Serializable {
		public String shopaddress;
		public String orderphone;
		public String shopname;
		public String showtype;
		public String is_discount;
		public String is_only_discount;
		public String discount_value;
		public String discountlimitmember;
		public String is_coupon;
		public String promotion;
		public String is_only_promotion;
		public String open_promotion;
		public String food_showtype;
		public String is_discount_for_yue;
		public String is_vip_price_for_yue;
		public String is_only_online;

	}

	public class Type implements Serializable {
		public String id;
		public String name;
		public String supporttype;
		public int count;

		public Type() {
			count = 0;
		}
	}

	public class GoodsInfo implements Serializable {
		public String id;
		public String type_id;
		public String img;
		public int stock;
		public String stockvalid;
		public String name;
		public String unit;
		public String ordernum;
		public String tag;
		public String label;
		public String descript;
		public String shop_id;
		public String price;
		public String formerprice;
		public String is_nature;
		public String order_tag;
		public int count;
		public String second_type_id;
		public ArrayList<GoodsNature> nature;
		public ArrayList<PackageNature> packageNature;
		public String type = "0";
		
		public String ordered_count;
		public String buying_price;
		public String point;
		public String member_price;
		public String memberlimit;
		public String isOpenVip;
		public String member_price_used;
		
		// 0:不是打包费 1:是
		public String is_dabao;
		public String dabao_money;
		public String has_formerprice;
		public String is_tuicai;
		public String is_jiacai;

		public boolean open_dabao;

		public String vipPrice;

		// 套餐比较所选规格，带规格的菜品比较规格，其余只比较 id
		@Override
		public boolean equals(Object o) {
			// The class must be exactly GoodsInfo, so subclasses never match. A null argument
			// throws NullPointerException instead of returning false.
			if (o.getClass() == GoodsInfo.class) {
				GoodsInfo b = (GoodsInfo) o;
				if ("taocan".equals(b.type_id)) {
					// Both lists go through Gson, so they must serialise to identical JSON, with
					// the same order and every field such as is_selected and stock. Two null lists
					// both give "null" and match.
					return b.id.equals(this.id) && new Gson().toJson(b.packageNature).equals(new Gson().toJson(this.packageNature));
				} else {
					// If b.nature is non-empty but this.nature is null, the texts "null" and
					// "[...]" differ and the result is false.
					if (b.nature != null && b.nature.size() > 0) {
						return b.id.equals(this.id) && new Gson().toJson(b.nature).equals(new Gson().toJson(this.nature));
					} else {
						return b.id.equals(this.id);
					}
				}
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// Uses id alone, which stays consistent with equals because every equal pair has equal
			// ids. A null id throws here.
			return id.hashCode();
		}
		
	}

	// 菜品规格
	public class GoodsNature implements Serializable {
		public String naturename;
		public String maxchoose;
		public ArrayList<GoodsNatureData> data;

		@Override
		public boolean equals(Object o) {
			// Groups match by naturename only, so maxchoose and the values in data do not affect
			// the result. A null argument throws.
			if (o.getClass() == GoodsNature.class) {
				GoodsNature b = (GoodsNature) o;
				return b.naturename.equals(this.naturename);
			}
			return false;
		}
	}

	// 菜品规格具体内容
	public class GoodsNatureData implements Serializable {
		public String id;
		public String naturevalue;
		public String type_id;
		public String price;
		public String value;
		public boolean is_selected;
		public String stock;
		public String name;
		public String oldstock;
		public String stockvalid;

		@Override
		public boolean equals(Object o) {
			// Values match by naturevalue only; id, price, stock and is_selected are ignored.
			if (o.getClass() == GoodsNatureData.class) {
				GoodsNatureData b = (GoodsNatureData) o;
				return b.naturevalue.equals(this.naturevalue);
			}
			return false;
		}
	}

	public class GoodsPackage implements Serializable {
		public String id;
		public String img;
		public String label;
		public String name;
		public String price;
		public String formerprice;
		public String shop_id;
		public String unit;
		public int count;
		public String ordernum;
		public ArrayList<PackageNature> nature;
		// 0:不是打包费 1:是
		public String is_dabao;
		public String dabao_money;
	}

	public class PackageNature implements Serializable {
		public String name;
		public ArrayList<PackageNatureValue> value;

		@Override
		public boolean equals(Object o) {
			// The identity check comes first, so an instance equals itself even when name is null.
			if (this == o) {
				return true;
			}
			// Otherwise groups match by name alone, and a null argument throws at getClass.
			if (o.getClass() == PackageNature.class) {
				PackageNature b = (PackageNature) o;
				return b.name.equals(this.name);
			}
			return false;
		}
	}

	public class PackageNatureValue implements Serializable {
		public String id;
		public String value;
		public String name;
		public String type_id;
		public String price;
		public String oldstock;
		public String stockvalid;
		public int stock;
		public boolean isCanSelect;
		public String status;
		public boolean is_selected;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Values match by id alone, so the same id with a different is_selected or stock still
			// counts as equal. A null argument throws.
			if (o.getClass() == PackageNatureValue.class) {
				PackageNatureValue b = (PackageNatureValue) o;
				return b.id.equals(this.id);
			}
			return false;
		}
	}

}
