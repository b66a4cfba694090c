/*
 * Request for one eat-in order's details: a Sign built from the key and secret and the order id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title  获取店内订单
 */
public class GetEatInOrderRequest {
	public Sign sign;
	public String id;//店内订单id
	public GetEatInOrderRequest(String key,String secert,String id){
		this.sign = Sign.getSign(key,secert);
		this.id = id;
	}
	
}
