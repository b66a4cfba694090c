/*
 * Holds today's cashier totals, an order count and an amount, both as strings. The sample amount
 * has four decimal places, so callers must parse it before use.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class CasherTodayStaResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total_number":"1","total_price":"1.0900"}
     */

    public String errcode;
    public String errmsg;
    public CasherTodayInfo data;

    public class CasherTodayInfo {
        /**
         * total_number : 1
         * total_price : 1.0900
         */

        public String total_number;
        public String total_price;
    }
}
