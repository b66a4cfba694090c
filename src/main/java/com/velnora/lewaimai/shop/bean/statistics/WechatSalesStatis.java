/*
 * Plain holder for six totals kept as strings. It has a no-argument constructor for an empty
 * instance and one that sets all six.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class WechatSalesStatis {
	public String food_price_count;
	public String chawei_count;
	public String kaitai_count;
	public String addservice_count;
	public String rechive_count;
	public String promotion_count;
	public WechatSalesStatis(){}
	/**
	 * Argument order matches field order, and super() only reaches Object.
	 */
	public WechatSalesStatis(String food_price_count, String chawei_count,
			String kaitai_count, String addservice_count,
			String rechive_count, String promotion_count) {
		super();
		this.food_price_count = food_price_count;
		this.chawei_count = chawei_count;
		this.kaitai_count = kaitai_count;
		this.addservice_count = addservice_count;
		this.rechive_count = rechive_count;
		this.promotion_count = promotion_count;
	}
	

}
