/*
 * Holds a sales count reply: a total with not_used, is_used and is_refund counts, all as strings.
 * In the sample 37 = 37 + 0 + 0, though nothing here checks that.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class GBSalesResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"37","not_used":"37","is_used":"0","is_refund":"0"}
     */

    public String errcode;
    public String errmsg;
    public GBSalesOrderData data;

    public class GBSalesOrderData {
        /**
         * total : 37
         * not_used : 37
         * is_used : 0
         * is_refund : 0
         */

        public String total;
        public String not_used;
        public String is_used;
        public String is_refund;
    }
}
