/*
 * Carries only a signature built from the app key and openid, which is all the type query sends.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.io.Serializable;

/**
 * 类型查询
 */
public class ShopClassifyRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public Sign sign;

	public ShopClassifyRequest(String app_key, String openid) {
		this.sign = Sign.getSign(app_key, openid);
	}
}
