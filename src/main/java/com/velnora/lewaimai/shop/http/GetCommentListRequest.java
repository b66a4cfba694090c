/*
 * Request for a shop's comments, holding a Sign built from the key and secret plus the id and
 * shop_id as given.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 获取店铺评论
 */
public class GetCommentListRequest {
	public Sign sign;//签名
	public String id;//店铺id
	public String shop_id;
	public GetCommentListRequest(String key,String secert,String id,String shop_id){
		this.sign = Sign.getSign(key,secert);
		this.id = id;
		this.shop_id = shop_id;
	}
}
