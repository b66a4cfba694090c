/*
 * Wraps an order list response: errcode and errmsg, then data, whose rows list holds the OrderBean
 * entries.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

import java.util.ArrayList;

public class OrderResponse {

    public String errcode;
    public String errmsg;
    public OrderList data;

    public class OrderList {
        public ArrayList<OrderBean> rows;

    }
}
