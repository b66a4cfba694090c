/*
 * Response wrapper with errcode, errmsg and a Pingtai payload holding one MeituanInfo and one
 * ElemeInfo, all three inner non-static classes with string fields.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class PingtaiResponse {

	public String  errcode;
	public String  errmsg;
	public  Pingtai  data;
 public  class  Pingtai{
		public MeituanInfo  meituan;
		public ElemeInfo    eleme;
	}
	public class MeituanInfo{
		public String    shopname;// 店名称
		public String is_blind;//是否绑定
		public String  type;// 营业状态

	}

	public class ElemeInfo{
		public String    shopname;// 店名称
		public String is_blind;//是否绑定

	}

}
