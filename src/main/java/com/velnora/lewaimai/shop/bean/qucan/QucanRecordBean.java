/*
 * One daily record with date, day, income, num and order_num as Strings.
 */
package com.velnora.lewaimai.shop.bean.qucan;

public class QucanRecordBean {
    public String id;
    public String date;
    public String day;
    public String income;
    public String num;
    public String order_num;
}
