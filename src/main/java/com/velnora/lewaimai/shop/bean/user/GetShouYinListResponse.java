/*
 * Carries a list response whose data wraps rows of ShouYin records; id is an int, while value,
 * charge_type, complete_time and the rest are Strings.
 */
package com.velnora.lewaimai.shop.bean.user;

import java.io.Serializable;
import java.util.ArrayList;

public class GetShouYinListResponse {

	public String errcode;
	public String errmsg;
	public getshouyinlistData data;

	public class getshouyinlistData implements Serializable{

		public ArrayList<ShouYin> rows;
	}

	public class ShouYin implements Serializable{
		/**
		 * Being an int, a missing id reads as 0 rather than null.
		 */
		public int id;
		public String value;
		public String charge_type;
		public String customer_id;
		public String shouyintai_name;
		public String complete_time;
		public String memo;


	}
}
