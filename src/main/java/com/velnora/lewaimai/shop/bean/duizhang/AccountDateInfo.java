/*
 * Plain holder for one date and its income value, both as strings.
 */
package com.velnora.lewaimai.shop.bean.duizhang;

public class AccountDateInfo {
    public String date;
    public String shop_pre_income;

}
