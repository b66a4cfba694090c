/*
 * Holds a member recharge statistics reply: an error code and message plus a data block with the
 * total, a breakdown by composition and a breakdown by source, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

/**
 * 会员充值统计
 */
public class MemberRechargeStaResponse {
    public String errcode;
    public String errmsg;
    public MemberRechargeStaInfo data;
    public class MemberRechargeStaInfo{
        public String total;
        public ComposeInfo compose;
        public FromInfo from;
    }

    public class ComposeInfo{
        public String pay;//用户充值
        public String present;//系统赠送
    }
    public class FromInfo{
        public String machine;//智能终端
        public String online;//在线充值
        public String system;//系统设置
    }
}
