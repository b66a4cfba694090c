/*
 * Holds the SMS usage list reply; each entry has id, name, phone, init date and type, but no
 * content.
 */
package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

public class SmsConsumeListResponse {
	public String code;
	public String status;
	public String message;
	public ArrayList<SmsConsumeListInfo> data;
	
	public class SmsConsumeListInfo{
		public String id;
		public String name;
		public String phone;
		public String init_date;
		public String type;
	}

}
