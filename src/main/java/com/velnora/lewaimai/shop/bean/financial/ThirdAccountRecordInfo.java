/*
 * Holds one balance change record: id, trade number, third_type, type, amount, cause, date, order
 * id and balances.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class ThirdAccountRecordInfo {

    public String id;
    public String trade_no;
    public String old_balance;
    public String new_balance;
    public String third_type;
    public String change_type;
    public String change_money;
    public String change_date;
    public String change_cause;
    public String order_id;

}
