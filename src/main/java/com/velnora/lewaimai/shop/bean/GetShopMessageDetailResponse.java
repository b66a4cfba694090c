/*
 * Holds a chat history with one shop. data carries the shop and customer ids and message rows,
 * each with settype, id, text, time, shop name and nickname.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 与商铺聊天记录详情返回数据
 *
 */

public class GetShopMessageDetailResponse {

    public String errcode;
    public String errmsg;
    public GetShopMessageDetailData data;

    public class GetShopMessageDetailData {
        public ArrayList<ShopMessageInfo> rows;
        public String shop_id;
        public String customer_id;
    }

    public class ShopMessageInfo {
        public String settype;
        public String id;
        public String shopname;
        public String message;
        public String init_time;
        public String nickname;
    }
}
