/*
 * Holds a financial account summary reply: String error fields and a CInfo. CInfo carries freeze
 * and password-set flags, payout type, balance and minimum balances, finance type, phone, and a
 * bill_history list of Datea entries, each pairing an init_date with a money amount.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;
import java.util.ArrayList;

public class FiResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public CInfo data;
    /**
     * Every flag and amount is a String, so checking is_freeze or comparing balance with
     * min_balance means parsing. Being an inner class, it needs an enclosing FiResponse to be
     * created in code.
     */
    public class CInfo implements Serializable {
    public String is_freeze;
    public String is_set_password;
    public String  dakuan_type;
    public String balance;
    public String min_balance;
    public String min_balance_area;
    public String finance_type;
    public String   phone;
    public ArrayList<Datea> bill_history;
    }

    public class Datea  implements Serializable{
        public String init_date;
        public String money;
    }
}
