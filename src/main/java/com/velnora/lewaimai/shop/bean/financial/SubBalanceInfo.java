/*
 * Holds one subsidy balance change: amount, date, balances before and after, order, type, cause
 * and status, all as strings.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class SubBalanceInfo {
    public String change_money;
    public String change_date;
    public String status;
    public String order_type;
    public String change_type;
    public String order_no;
    public String old_balance;
    public String admin_id;
    public String area_id;
    public String new_balance;
    public String change_cause;

}
