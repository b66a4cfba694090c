package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Each request carries the same Sign built from the app key and openid, plus one type field.
 */
public class LogoutRequest {
	public Sign sign;
	public String type;

	/**
	 * 注销登录
	 * 
	 * @param app_key
	 * @param openid
	 * @param type
	 */
	public LogoutRequest(String app_key, String openid, String type) {
		this.sign = Sign.getSign(app_key, openid);
		this.type = type;
	}
}
