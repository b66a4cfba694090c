/*
 * Holds one cashier order detail reply: errcode and errmsg at the top level, and in data the shop,
 * trade number, completion time, amount, payment type and operator, all as strings.
 */
package com.velnora.lewaimai.shop.bean.scancashier;

import java.io.Serializable;

public class CashierOrderDetailResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public CashierOrderDetailInfo data;

    public class CashierOrderDetailInfo implements Serializable{

        public String shop_name;
        public String out_trade_no;
        public String complete_time;
        public String value;
        public String zhifu_type;
        public String operator;
    }
}
