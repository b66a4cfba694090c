/*
 * Holds a response whose data carries a single count, typed as a String.
 */
package com.velnora.lewaimai.shop.bean;

public class CountResponse {

	public String errcode;
	public String errmsg;
	public CountData data;

	public class CountData{
		public String count;
	}
}
