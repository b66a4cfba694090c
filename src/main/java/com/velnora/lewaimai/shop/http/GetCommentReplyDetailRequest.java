/*
 * Request for one comment's reply details: a Sign built from the key and secret plus the comment
 * id.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * @title 评论回复详情
 */
public class GetCommentReplyDetailRequest {
	public Sign sign;//签名
	public String id;//评论的id
	public GetCommentReplyDetailRequest(String key,String secert,String id){
		this.sign = Sign.getSign(key,secert);
		this.id = id;
	}
}
