/*
 * Holds a verify-vip reply: errcode and errmsg beside a VIPData object whose fields, flags such as
 * is_card included, are all kept as strings.
 */
package com.velnora.lewaimai.shop.bean;

public class VerifyvipResponse {
	public String errcode;
	public String errmsg;
	public VIPData data;

	public class VIPData {
		public String id;
		public String name;
		public String sex;
		public String phone;
		public String card_no;
		public String birthday;
		public String address;
		public String is_card;
		public String is_weixin;
		public String pay_password;
		public String open_no_card_payment;
	}
}
