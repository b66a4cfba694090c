/*
 * Holds the reply for today's member recharge and consumption totals, with both amounts kept as
 * strings beside an error code and message.
 */
package com.velnora.lewaimai.shop.bean.statistics;

/**
 * 获取会员今日消费和充值报表
 */
public class MemberTodayInfoResponse {
    public String errcode;
    public String errmsg;
    public MemberTodayData data;

    public class MemberTodayData {
        public String recharge_total;//会员充值总额
        public String consume_total;//会员消费总额
    }
}
