/*
 * Holds the order count reply for a time range: total, completed and uncompleted counts as strings
 * beside an error code and message.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 时间段下订单数量统计响应体
 */

public class TakeOutOrderStatisticsResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public takeOutOrderData data;

    public class takeOutOrderData implements Serializable{
        public String total_number;//总订单数
        public String success_number;//已完成外卖订单数
        public String fail_number;//未完成外卖订单数
    }
}
