/*
 * Delivery group list request that holds only a Sign built from the key and secret.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 获取分组列表
 */
public class GetDeliveryGroupListRequest {
	public Sign sign;
	public GetDeliveryGroupListRequest(String key,String secert){
		this.sign = Sign.getSign(key,secert);
	}
	
}
