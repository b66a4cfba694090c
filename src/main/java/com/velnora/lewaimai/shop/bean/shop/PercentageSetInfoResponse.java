/*
 * Response wrapper for a settings record of many string fields, most named as pairs with a _pt and
 * a _sj suffix on the same key; the outer class holds errcode as an int, errmsg and the DataBean.
 * Every DataBean value is a string with a plain getter and setter, so numbers and flags arrive
 * unparsed and no range or pairing between them is checked. fencheng_range is the one public field
 * and has no accessor, so code reads and writes it directly.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class PercentageSetInfoResponse {


	private int errcode;
	private String errmsg;
	private DataBean data;


	/**
	 * Reads 0 when unset, as an int field cannot be null.
	 */
	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be built without an outer instance, unlike the inner FengchengRnage
	 * it holds.
	 */
	public static class DataBean {
		/**
		 * The _pt and _sj fields come in pairs for foodprice, promotion, dabao, discount,
		 * firstdiscount, coupon, order_field_fee, member, delivery and addservice; selftake has
		 * only a _pt field.
		 */
		private String foodprice_pt;
		private String promotion_pt;
		private String promotion_sj;
		private String dabao_pt;
		private String dabao_sj;
		private String selftake_pt;
		private String discount_pt;
		private String firstdiscount_sj;
		private String discount_sj;
		private String firstdiscount_pt;
		private String foodprice_sj;
		private String coupon_sj;
		private String order_field_fee_sj;
		private String member_pt;
		private String delivery_pt;
		private String addservice_sj;
		private String coupon_pt;
		private String is_open_withdraw;
		private String member_sj;
		private String can_set_shop_commission;
		private String is_todakuan;
		private String order_field_fee_pt;
		private String delivery_sj;
		private String addservice_pt;
		private String is_deduct_offline;
		private String is_confirm;
		/**
		 * Public and without getter or setter, unlike the private fields around it; it stays null
		 * until assigned.
		 */
		public FengchengRnage fencheng_range;
		/**
		 * Inner (non-static) class, so creating one in code needs a DataBean, as in bean.new
		 * FengchengRnage().
		 */
		public class FengchengRnage{

			/**
			 * Bounds are strings, so comparing them needs parsing first: "10".compareTo("5") is
			 * negative because '1' sorts before '5'; nothing checks that a min does not exceed its
			 * max.
			 */
			public String waimai_min;
			public String waimai_max;
			public String self_min;
			public String self_max;
		}

		/**
		 * Each accessor below returns or stores its field exactly as given, with no trimming,
		 * parsing or null check.
		 */
		public String getAddservice_pt() {
			return addservice_pt;
		}

		public void setAddservice_pt(String addservice_pt) {
			this.addservice_pt = addservice_pt;
		}

		public String getAddservice_sj() {
			return addservice_sj;
		}

		public void setAddservice_sj(String addservice_sj) {
			this.addservice_sj = addservice_sj;
		}

		public String getCan_set_shop_commission() {
			return can_set_shop_commission;
		}

		public void setCan_set_shop_commission(String can_set_shop_commission) {
			this.can_set_shop_commission = can_set_shop_commission;
		}

		public String getCoupon_pt() {
			return coupon_pt;
		}

		public void setCoupon_pt(String coupon_pt) {
			this.coupon_pt = coupon_pt;
		}

		public String getCoupon_sj() {
			return coupon_sj;
		}

		public void setCoupon_sj(String coupon_sj) {
			this.coupon_sj = coupon_sj;
		}

		public String getDabao_pt() {
			return dabao_pt;
		}

		public void setDabao_pt(String dabao_pt) {
			this.dabao_pt = dabao_pt;
		}

		public String getDabao_sj() {
			return dabao_sj;
		}

		public void setDabao_sj(String dabao_sj) {
			this.dabao_sj = dabao_sj;
		}

		public String getDelivery_pt() {
			return delivery_pt;
		}

		public void setDelivery_pt(String delivery_pt) {
			this.delivery_pt = delivery_pt;
		}

		public String getDelivery_sj() {
			return delivery_sj;
		}

		public void setDelivery_sj(String delivery_sj) {
			this.delivery_sj = delivery_sj;
		}

		public String getDiscount_pt() {
			return discount_pt;
		}

		public void setDiscount_pt(String discount_pt) {
			this.discount_pt = discount_pt;
		}

		public String getDiscount_sj() {
			return discount_sj;
		}

		public void setDiscount_sj(String discount_sj) {
			this.discount_sj = discount_sj;
		}

		public String getFirstdiscount_pt() {
			return firstdiscount_pt;
		}

		public void setFirstdiscount_pt(String firstdiscount_pt) {
			this.firstdiscount_pt = firstdiscount_pt;
		}

		public String getFirstdiscount_sj() {
			return firstdiscount_sj;
		}

		public void setFirstdiscount_sj(String firstdiscount_sj) {
			this.firstdiscount_sj = firstdiscount_sj;
		}

		public String getFoodprice_pt() {
			return foodprice_pt;
		}

		public void setFoodprice_pt(String foodprice_pt) {
			this.foodprice_pt = foodprice_pt;
		}

		public String getFoodprice_sj() {
			return foodprice_sj;
		}

		public void setFoodprice_sj(String foodprice_sj) {
			this.foodprice_sj = foodprice_sj;
		}

		/**
		 * is_confirm, is_deduct_offline, is_open_withdraw, is_todakuan and can_set_shop_commission
		 * are flags held as strings, so their values are whatever text was set.
		 */
		public String getIs_confirm() {
			return is_confirm;
		}

		public void setIs_confirm(String is_confirm) {
			this.is_confirm = is_confirm;
		}

		public String getIs_deduct_offline() {
			return is_deduct_offline;
		}

		public void setIs_deduct_offline(String is_deduct_offline) {
			this.is_deduct_offline = is_deduct_offline;
		}

		public String getIs_open_withdraw() {
			return is_open_withdraw;
		}

		public void setIs_open_withdraw(String is_open_withdraw) {
			this.is_open_withdraw = is_open_withdraw;
		}

		public String getIs_todakuan() {
			return is_todakuan;
		}

		public void setIs_todakuan(String is_todakuan) {
			this.is_todakuan = is_todakuan;
		}

		public String getMember_pt() {
			return member_pt;
		}

		public void setMember_pt(String member_pt) {
			this.member_pt = member_pt;
		}

		public String getMember_sj() {
			return member_sj;
		}

		public void setMember_sj(String member_sj) {
			this.member_sj = member_sj;
		}

		public String getOrder_field_fee_pt() {
			return order_field_fee_pt;
		}

		public void setOrder_field_fee_pt(String order_field_fee_pt) {
			this.order_field_fee_pt = order_field_fee_pt;
		}

		public String getOrder_field_fee_sj() {
			return order_field_fee_sj;
		}

		public void setOrder_field_fee_sj(String order_field_fee_sj) {
			this.order_field_fee_sj = order_field_fee_sj;
		}

		public String getPromotion_pt() {
			return promotion_pt;
		}

		public void setPromotion_pt(String promotion_pt) {
			this.promotion_pt = promotion_pt;
		}

		public String getPromotion_sj() {
			return promotion_sj;
		}

		public void setPromotion_sj(String promotion_sj) {
			this.promotion_sj = promotion_sj;
		}

		public String getSelftake_pt() {
			return selftake_pt;
		}

		/**
		 * Last accessor; selftake has no _sj counterpart, so there is no setSelftake_sj.
		 */
		public void setSelftake_pt(String selftake_pt) {
			this.selftake_pt = selftake_pt;
		}
	}
}
