/*
 * Data holder for the reply to assigning an errand order, returning the order's id under data.
 */
package com.velnora.lewaimai.shop.bean.errand;

public class ErrandOrderDistributeResponse {
    public String errcode;
    public String errmsg;
    public ErrandOrderDistributeInfo data;

    public class ErrandOrderDistributeInfo{
        public String errand_order_id;
    }

}
