/*
 * Holds a signature, start and end times and a page, all strings; it is Serializable without a
 * declared serialVersionUID, so the JVM computes one from the class shape.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class ClientStatisticsResultRequest implements Serializable{
	public Sign sign;
	public String start_time;
	public String end_time;
	public String page;
	
	public ClientStatisticsResultRequest(String key, String timestamp,String start_time,String end_time,String page) {
		sign = Sign.getSign(key, timestamp);
		this.start_time=start_time;
		this.end_time=end_time;
		this.page=page;
	}
}
