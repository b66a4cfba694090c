/*
 * Plain holder for one shop-back promotion entry, all fields kept as strings.
 */
package com.velnora.lewaimai.shop.bean.activity;

public class AddShopBackPromotion {
    public String num;
    public String name;
    public String price;
    public String basic_price;
    public String days;
}
