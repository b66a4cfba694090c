/*
 * Holds order counts per payment type: data.total and rows of zhifu_type with total_number, all
 * strings. In the sample, total 2 equals the two rows' counts of 1 added together, though no code
 * here checks that.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class FastFoodOrderResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"2","rows":[{"zhifu_type":"支付宝","total_number":"1"},{"zhifu_type":"现金","total_number":"1"}]}
     */

    public String errcode;
    public String errmsg;
    public FastFoodOrderTotal data;

    public class FastFoodOrderTotal {
        /**
         * total : 2
         * rows : [{"zhifu_type":"支付宝","total_number":"1"},{"zhifu_type":"现金","total_number":"1"}]
         */

        public String total;
        public ArrayList<FastFoodOrderClassify> rows;
    }

    public class FastFoodOrderClassify {
        /**
         * zhifu_type : 支付宝
         * total_number : 1
         */

        public String zhifu_type;
        public String total_number;
    }
}
