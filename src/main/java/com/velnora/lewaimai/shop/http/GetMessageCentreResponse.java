package com.velnora.lewaimai.shop.http;

import java.util.List;

/**
 * @title 获取消息中心列表
 */
public class GetMessageCentreResponse {
    public String status;
    public String message;
    public String code;
    /**
     * The list may be null or empty when there are no messages.
     */
    public List<MessageInfo> data;

    /**
     * @title 消息详情
     */
    public class MessageInfo {
        public String id;
        public String title;// 标题
        public String content;// 内容
        public String init_time;// 时间
        /**
         * Here 1 means read and 2 means unread, matching the other read flags.
         */
        public String flag;// 1:已读 2:未读	
    }
}
