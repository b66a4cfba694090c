package com.velnora.lewaimai.shop.http;

/**
 * @title 评论回复列表
 */
public class GetCommentReplyDetailResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * A single reply object; it stays null if the comment has no reply data.
	 */
	public ReplyDetailIfo data;//返回内容

	/**
	 * @title 返回内容
	 */
	public class ReplyDetailIfo {
		 public String reply_time;//回复时间
		 public String reply_content;//回复内容
		 public String reply_status;//回复状态
	}
}
