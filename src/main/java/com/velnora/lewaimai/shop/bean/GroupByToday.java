/*
 * Holds today's statistics: order count, sales and verified money, each as a string.
 */
package com.velnora.lewaimai.shop.bean;

/**
 * 获取统计数据
 *
 */
public class GroupByToday {

    public String errcode;
    public String errmsg;
    public GroupByTodayData data;

    public class GroupByTodayData {

        public String today_order_number;
        public String today_order_sales;
        public String today_verify_money;

    }
}
