/*
 * Holds a shop message list response; data wraps rows, each with id, message text, time, read
 * flag, shop name and nickname.
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺消息列表返回数据
 *
 */
public class GetMsgListResponse {

    public String errcode;
    public String errmsg;
    public getMsgData data;

    public class getMsgData implements Serializable {
        public ArrayList<MsgList> rows;
    }

    public class MsgList implements Serializable {
        public String shopname;
        public String id;
        public String message;
        public String init_time;
        public String is_read;
        public String nickname;
    }

}
