/*
 * Mirrors FastFoodOrderResponse, including an inner class also named FastFoodOrderTotal, but its
 * rows hold total_price instead of total_number. The two same-named inner classes are separate
 * types and cannot be swapped. All values are strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class FastFoodSaleResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"2","rows":[{"zhifu_type":"支付宝","total_price":"1.00"},{"zhifu_type":"现金","total_price":"1.00"}]}
     */

    public String errcode;
    public String errmsg;
    public FastFoodOrderTotal data;

    public class FastFoodOrderTotal {
        /**
         * total : 2
         * rows : [{"zhifu_type":"支付宝","total_price":"1.00"},{"zhifu_type":"现金","total_price":"1.00"}]
         */

        public String total;
        public ArrayList<FastFoodSaleClassify> rows;
    }

    public class FastFoodSaleClassify {
        /**
         * zhifu_type : 支付宝
         * total_price : 1.00
         */

        public String zhifu_type;
        public String total_price;
    }
}
