/*
 * Request body for a table lookup: a Sign built from the key and secret, plus the shop id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 餐台查询
 */
public class GetCheckStandRequest {
	public Sign sign;//签名信息
	public String id;//店铺id
	public GetCheckStandRequest(String key,String secert,String id){
		this.sign = Sign.getSign(key,secert);
		this.id = id;
	}
	
}
