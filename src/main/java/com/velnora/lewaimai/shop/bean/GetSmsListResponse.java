/*
 * Holds an SMS list reply: errcode and errmsg beside a data object whose rows list gives each
 * record's id, init_date, name, phone and type.
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSmsListResponse {
	public String errcode;
	public String errmsg;
	public getSmsData data;

	public class getSmsData implements Serializable {
		public ArrayList<SmsList> rows;
	}

	public class SmsList implements Serializable {
		public String id;
		public String init_date;
		public String name;
		public String phone;
		public String type;
	}
}
