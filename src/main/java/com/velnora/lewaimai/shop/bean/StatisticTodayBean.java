/*
 * Response whose data holds order totals and money totals, all as strings, for waimai, tongcheng,
 * tc and errand orders.
 */
package com.velnora.lewaimai.shop.bean;

public class StatisticTodayBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public static class DataBean {

        public String waimai_order_total;
        public String waimai_money_total;
        public String tongcheng_order_total;
        public String tongcheng_money_total;
        public String tc_order_total;
        public String errand_order_total;
        public String tc_money_total;
        public String errand_money_total;
    }
}
