/*
 * Holds a courier location reply: an error code and message, plus a data object with latitude and
 * longitude kept as text.
 */
package com.velnora.lewaimai.shop.bean.takeout;

public class GetCourierLocationResponse {

	public String errcode;

	public String errmsg;


	public GetcourierlocationData data;



	public class GetcourierlocationData {
		public String latitude;
		public String longitude;


	}
}
