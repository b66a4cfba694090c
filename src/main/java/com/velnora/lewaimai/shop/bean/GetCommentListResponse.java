/*
 * Holds a comment list response; data wraps rows of comments, each with id, content, grade, time,
 * read flag, shop name and nickname as strings.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 评论列表返回数据
 *
 */
public class GetCommentListResponse {

    public String errcode;
    public String errmsg;
    public getCommentListData data;

    public class getCommentListData {
        public ArrayList<Comment> rows;
    }

    public class Comment {
        public String id;
        public String content;
        public String grade;
        public String init_time;
        public String is_read;
        public String shopname;
        public String nickname;
    }
}
