/*
 * Holds a refund reply: error fields plus data giving the refund amount, the refund type and a
 * list of refunded item lines, each priced as text.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.util.ArrayList;

public class GetRefundMoneyResponse {

	public String errcode;

	public String errmsg;


	public RefundData data;



	public class RefundData {
		public String refund_money;
		public String refund_type;
		public ArrayList<RefundInfo> order_items;

	}

	public class RefundInfo {
		public String num;
		public String refund_price;
		public String id;
		public String food_id;
		public String price;


	}
}
