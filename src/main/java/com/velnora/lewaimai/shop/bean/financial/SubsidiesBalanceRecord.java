/*
 * Holds a response with errcode, errmsg and a data part giving the balance and its history as
 * SubBalanceInfo entries.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.ArrayList;

public class SubsidiesBalanceRecord {

    public SubsidiesInfo data;

    public class SubsidiesInfo {
        public String balance;
        public ArrayList<SubBalanceInfo> balanceHistory;
    }
    public String errcode;
    public String errmsg;
}
