package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Deletes one message, identified by id, under a signature built from app key and openid.
 */
public class MessageDeleteRequest {
	public Sign sign;
	public String id;
	/**
     * 删除消息
     * @param app_key
     * @param openid
     * @param id
     */
	public MessageDeleteRequest(String app_key, String openid,String id) {
		this.sign = Sign.getSign(app_key, openid);
		this.id = id;
	}
}
