/*
 * Holds the response for a single withdrawal record: errcode, errmsg and a data part of type A.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class TiXianDetails {

    public String errmsg;
    public String errcode;
    public A data;

    /**
     * A is a non-static inner class, so creating one directly needs an enclosing TiXianDetails; it
     * keeps trade number, amount, dates, bank and payee fields, statuses and fail reason as
     * strings.
     */
    public class A {
        public String trade_no;
        public String memo;
        public String status;
        public String withdraw_desc;
        public String money;
        public String init_date;
        public String end_date;
        public String withdraw_name;
        public String withdraw_bank;
        public String withdraw_account;
        public String bank_tail_num;
        public String bank_tail_person;
        public String fail_reason;
        public String dakuan_type;
        public String voucher;
        public String pingtai_status;
        public String withdraw_method;//提现方式

    }

}
