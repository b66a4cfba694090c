/*
 * Holds a list of head-office notices; data wraps rows, each with type, header, title, content,
 * time, flag and is_seller, all as strings.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 总部消息列表返回数据
 *
 */
public class GetNotifyListResponse {

    public String errcode;
    public String errmsg;
    public getNotifyData data;

    public class getNotifyData {
        public ArrayList<Notify> rows;
    }

    public class Notify {
        public String type;
        public String header;
        public String title;
        public String id;
        public String init_time;
        public String is_seller;
        public String content;
        public String flag;
    }
}
