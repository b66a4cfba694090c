/*
 * Holds a bill-history reply: String error fields and a BillSummary whose bill_history list pairs
 * each init_date with a money value and a num value, all stored as Strings.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.ArrayList;

public class HistoryBill {
    public String errcode;
    public String errmsg;
    public BillSummary data;

    public class BillSummary {
        public ArrayList<BillHistoryItem> bill_history;
    }

    public class BillHistoryItem {
        public String init_date;
        public String money;
        public String num;
    }
}
