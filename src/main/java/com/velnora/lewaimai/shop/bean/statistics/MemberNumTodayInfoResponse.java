package com.velnora.lewaimai.shop.bean.statistics;

/**
 * Total members and today's new members.
 */
public class MemberNumTodayInfoResponse {
//    errcode	错误码
//    errmsg	错误提示
//    data
//    total	总会员数
//    today_count	今日新增会员

    public String errcode;
    public String errmsg;
    public MemberNumTodayData data;

    public class MemberNumTodayData {
        public String total;
        public String today_count;
    }
}
