/*
 * Delivery list request whose only content is a Sign built from the key and secret.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 获取的配送信息
 */
public class GetDeliveryListRequest {
	public Sign sign;//签名
	public GetDeliveryListRequest(String key,String secert){
		this.sign = Sign.getSign(key,secert);
	}
	
}
