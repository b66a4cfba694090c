/*
 * Holder for the add-service and errand amounts, kept as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ErrandAddServiceFee {
    // "addservice_money": "2.0",
    //  "errand_money": "0"
    public String addservice_money;
    public String errand_money;
}
