/*
 * Request for one page of chat messages: a Sign built from the key and secret, an id, and the page
 * number kept as a string.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 聊天消息
 */
public class GetShopMessageDetailRequest {
	public Sign sign;//签名
	public String id;//平台id
	public String page;//第几页
	public GetShopMessageDetailRequest(String key,String secert,String id,String page){
		this.sign = Sign.getSign(key,secert);
		this.id = id;
		this.page = page;
	}
}
