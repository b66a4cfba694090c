/*
 * Carries only a signature built from an app key and openid, for form submissions that need no
 * other parameters.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

public class NormalRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public Sign sign;

	/**
	 * 普通的form表单提交
	 * 
	 * @param app_key
	 * @param openid
	 */
	public NormalRequest(String app_key, String openid) {
		this.sign = Sign.getSign(app_key, openid);
	}
}
