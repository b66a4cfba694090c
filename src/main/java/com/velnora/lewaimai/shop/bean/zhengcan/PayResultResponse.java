/*
 * Holds the reply after a payment: errcode and errmsg give the result, and data carries the order
 * numbers, remaining balance, receipt print status and the stock left after deduction.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.io.Serializable;
import java.util.ArrayList;

public class PayResultResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public PayResult data;

    public class PayResult implements Serializable{
        public String out_trade_no;//订单id
        public String trade_no;//外界单号
        public String show_trade_no;//展示单号
        public String balance;//剩余金额（大于0金额扫码失败）
        public String status;//支付小票状态（1正常打印，2重复打印）
        public String message;//支付小票提示文字
        public String leshua_username;//乐刷收钱宝商户名称
        public String leshua_password;//乐刷收银宝登录密码
        public String leshua_match_id;//乐刷收银宝登录ID
        /**
         * Uses the package-level StockInfo, which is Serializable like the rest of this reply.
         */
        public ArrayList<StockInfo> stock;//被减库存信息
    }
}
