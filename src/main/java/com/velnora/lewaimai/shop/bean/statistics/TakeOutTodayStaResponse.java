/*
 * Holds today's store figures reply: income, takeout order count and takeout customer count as
 * strings beside an error code and message.
 */
package com.velnora.lewaimai.shop.bean.statistics;

/**
 * 外卖今日统计信息响应实体类
 */
public class TakeOutTodayStaResponse {
    public String errcode;
    public String errmsg;
    public TakeOutTodayStaData data;
    public class TakeOutTodayStaData{
        public String today_income;//店铺当日的收益
        public String today_order_count;//店铺当日的外卖订单数
        public String today_customer_count;//店铺当日的外卖用户数
    }
}
