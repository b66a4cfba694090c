package com.velnora.lewaimai.shop.bean.statistics;

/**
 * Member spending totals split by channel.
 */
public class MemberCostResponse {
//    errcode	错误代码
//    errmsg	错误信息
//    data

    public String errcode;
    public String errmsg;
    public MemberCostData data;

    public class MemberCostData {
        public String total; // 总消费
        public String shouyinji; // 收银机消费
        public String waimai; // 网站外卖消费
        public String diannei; // 网站店内消费
    }
}
