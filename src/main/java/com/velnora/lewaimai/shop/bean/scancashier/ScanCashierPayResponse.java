/*
 * Holds the payment reply: errcode and errmsg, and in data the shop, three trade number fields,
 * completion time, amount, payment type, status and message, every one kept as a string.
 */
package com.velnora.lewaimai.shop.bean.scancashier;

import java.io.Serializable;

/**
 * 扫码枪支付结果
 */

public class ScanCashierPayResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public ScanCashierPayInfo data;

    public class ScanCashierPayInfo implements Serializable{

        public String shop_name;
        public String out_trade_no;
        public String complete_time;
        public String value;
        public String zhifu_type;
        public String show_trade_no;
        public String status;
        public String trade_no;
        public String message;
    }
}
