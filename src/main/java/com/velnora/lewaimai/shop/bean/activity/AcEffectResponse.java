/*
 * Parsed reply for an activity effect query: error code, message, and order counts, expenditure
 * totals and time range, all as strings.
 */
package com.velnora.lewaimai.shop.bean.activity;

public class AcEffectResponse {
    public String errcode;
    public String errmsg;
    public AcEffect data;

    public class AcEffect {
        public String num_order;
        public String actual_expenditure_total;
        public String end_time;
        public String total_num_order;
        public String total_activity_expenditure;
        public String total_price;
        public String start_time;
    }
}
