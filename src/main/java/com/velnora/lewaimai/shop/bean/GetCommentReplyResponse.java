/*
 * Holds the shop's reply to a comment: its content, status and time, all as strings.
 */
package com.velnora.lewaimai.shop.bean;

/**
 * 获取商家回复信息返回数据
 *
 */
public class GetCommentReplyResponse {

    public String errcode;
    public String errmsg;
    public GetCommentReplyData data;

    public class GetCommentReplyData {
        public String reply_content;
        public String reply_status;
        public String reply_time;
    }
}
