/*
 * Holds a cashier order list reply: errcode and errmsg, plus data as a list of rows, each with id,
 * completion time, amount and payment type.
 */
package com.velnora.lewaimai.shop.bean.scancashier;

import java.util.ArrayList;

public class CashierOrderListResponse {

    public String errcode;
    public String errmsg;
    public ArrayList<CashierOrderListInfo> data;

    public class CashierOrderListInfo {

        public String id;
        public String complete_time;
        public String value;
        public String zhifu_type;
    }
}
