/*
 * Holds a cost accounting reply of total price, profit total and buying price total as strings.
 * The sample's figures fit 8.00 − 3.00 = 5.00, but nothing here computes or checks that relation.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

public class CostAccountStatisticsResponse implements Serializable {

    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total_price":"8.00","profit_total":"5.00","buying_price_total":"3.00"}
     */

    public String errcode;
    public String errmsg;
    public CostAccountData data;

    public class CostAccountData implements Serializable{
        /**
         * total_price : 8.00
         * profit_total : 5.00
         * buying_price_total : 3.00
         */

        public String total_price;
        public String profit_total;
        public String buying_price_total;
    }
}
