/*
 * Holds today's shouyintai totals: money_total as a decimal string and order_total as a count
 * string, both needing parsing before any arithmetic.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ShouyintaiTodayInfoResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"money_total":"2.99","order_total":"19"}
     */

    public String errcode;
    public String errmsg;
    public ShouyintaiTodayData data;

    public class ShouyintaiTodayData {
        /**
         * money_total : 2.99
         * order_total : 19
         */

        public String money_total;
        public String order_total;
    }
}
