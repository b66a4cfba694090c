/*
 * Holds one SMS usage record: id, phone, name, content, init date, type and number, all as
 * strings.
 */
package com.velnora.lewaimai.shop.http;

public class SmsConsumeDetailResponse {
	public String code;
	public String status;
	public String message;
	public SmsConsumeDetailInfo data;
	
	public class SmsConsumeDetailInfo{
		public String id;
		public String phone;
		public String name;
		public String content;
		public String init_date;
		public String type;
		public String number;
	}

}
