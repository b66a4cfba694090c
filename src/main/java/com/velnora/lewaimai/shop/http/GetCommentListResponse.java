package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * @title获取店铺评论
 */
public class GetCommentListResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	/**
	 * The list may be null or empty when there are no comments.
	 */
	public ArrayList<CommentListInfo> data;//返回数据

	/**
	 * @title 返回数据
	 */
	public class CommentListInfo {
		 public String id;//店铺id
		 public String init_time;//评论时间
		 public String grade;//评价
		 public String nickname;//昵称
		 public String shopname;//店铺名称
		 public String content;//评论内容
		 /**
		  * This is a String, so its read and unread values are compared as text.
		  */
		 public String is_read;//是否已读
	}
}
