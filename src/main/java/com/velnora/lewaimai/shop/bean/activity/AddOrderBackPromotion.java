/*
 * Plain holder for one order-back promotion entry, with every field kept as a string.
 */
package com.velnora.lewaimai.shop.bean.activity;

public class AddOrderBackPromotion {
    public String num;
    public String name;
    public String days;
    public String price;
    public String full;
    public String basic_price;
}
