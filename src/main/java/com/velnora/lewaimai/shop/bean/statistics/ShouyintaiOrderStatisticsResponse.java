/*
 * Holds shouyintai order totals by payment kind, namely wechat_count, alipay_count, member_count
 * and charge_type_count, as strings. Despite the count names, the sample gives them as two-decimal
 * values such as 0.00.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ShouyintaiOrderStatisticsResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"wechat_count":"0.00","alipay_count":"0.00","member_count":"0.00","charge_type_count":"0.00"}
     */

    public String errcode;
    public String errmsg;
    public ShouyintaiOrder data;

    public class ShouyintaiOrder {
        /**
         * wechat_count : 0.00
         * alipay_count : 0.00
         * member_count : 0.00
         * charge_type_count : 0.00
         */

        public String wechat_count;
        public String alipay_count;
        public String member_count;
        public String charge_type_count;
    }
}
