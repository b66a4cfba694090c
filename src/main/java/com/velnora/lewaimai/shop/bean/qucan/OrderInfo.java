/*
 * One order's identifiers as Strings, plus an isSelect flag that starts false.
 */
package com.velnora.lewaimai.shop.bean.qucan;

public class OrderInfo {
    public String id;
    public String order_no;
    public String trade_no;
    public String restaurant_number;

    public boolean isSelect = false;
}
