/*
 * Holds the courier-account order count reply: an error code and message plus total, completed,
 * uncompleted and awaiting-confirmation counts, each kept as a string.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 骑士账号下订单数量统计响应体
 */

public class TakeOutCourierOrderStatisticsResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public takeOutCourierOrderData data;

    public class takeOutCourierOrderData implements Serializable{
        public String order_count;//骑士账号下所有的订单数
        public String success_count;//完成的外卖订单数
        public String fail_count;//未完成的外卖订单数
        public String confirm_count;//待确认订单数
    }
}
