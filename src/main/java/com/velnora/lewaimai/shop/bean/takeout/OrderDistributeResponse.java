/*
 * Holds the distribute reply: error fields plus rows, each pairing an id with a code string.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.util.ArrayList;

public class OrderDistributeResponse {

	public String errcode;

	public String errmsg;


	public OrderDistributeData data;

	public class OrderDistributeData{

		public ArrayList<OrderDistributeInfo> rows;



	}

	public class OrderDistributeInfo {
		public String id;
		public String code;

	}
}
