/*
 * Holds one balance change: date, amount, balance before and after, and its type as code and text,
 * all as strings.
 */
package com.velnora.lewaimai.shop.bean.financial;

/**
 * 管理费列表
 */

public class ManagerFee {

    public String change_date;
    public String new_balance;
    public String change_money;
    public String change_type;
    public String change_type_str;
    public String old_balance;
}
