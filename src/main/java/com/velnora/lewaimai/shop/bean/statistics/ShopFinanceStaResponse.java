/*
 * Holds a shop finance reply of a total and five per-source amounts, all as strings. The sample
 * shows total 0.00 while diannei is 1.39, and nothing here derives total from the other fields.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ShopFinanceStaResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"0.00","shouyintai_saoma":"0.00","shouyintai_erweima":"0.00","diannei":"1.39","waimai":"0.00","shouyinji":"0.00"}
     */

    public String errcode;
    public String errmsg;
    public ShopFinanceData data;

    public class ShopFinanceData {
        /**
         * total : 0.00
         * shouyintai_saoma : 0.00
         * shouyintai_erweima : 0.00
         * diannei : 1.39
         * waimai : 0.00
         * shouyinji : 0.00
         */

        public String total;
        public String shouyintai_saoma;
        public String shouyintai_erweima;
        public String diannei;
        public String waimai;
        public String shouyinji;
    }
}
