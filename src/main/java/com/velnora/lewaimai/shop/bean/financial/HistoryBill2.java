/*
 * Holds one bill reply: error fields and a BillSummary2 with date, bill_money, bill_num and a list
 * of BillOrderItem rows. Each row carries trade_no, order_no, money, order_type and order_id.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.ArrayList;

public class HistoryBill2 {
    public String errcode;
    public String errmsg;
    public BillSummary2 data;

    public class BillSummary2 {
        public String date;
        public String bill_money;
        public String bill_num;
        /**
         * The list is also named data, so reading it takes response.data.data, and either level
         * can be null.
         */
        public ArrayList<BillOrderItem> data;
    }

    public class BillOrderItem {
        public String trade_no;
        public String order_no;
        public String money;
        public String order_type;
        public String order_id;
    }
}
