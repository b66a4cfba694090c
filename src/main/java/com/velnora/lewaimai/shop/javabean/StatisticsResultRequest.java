package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class StatisticsResultRequest implements Serializable {

	public Sign sign;
	public String shop_id;
	public String start_time;
	public String end_time;
	public String page;

	/**
	 *销售统计
	 * @param app_key
	 * @param openid
	 * @param shop_id
	 * @param start_time
	 * @param end_time
	 * @param page
	 */
	public StatisticsResultRequest(String app_key, String openid, String shop_id,
			String start_time,String end_time,String page) {
		this.sign = Sign.getSign(app_key, openid);
		this.shop_id = shop_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.page = page;
	}
}
