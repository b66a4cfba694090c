/*
 * Plain holder pairing an amount with a discount, both kept as strings.
 */
package com.velnora.lewaimai.shop.bean.activity;

public class PromotionBean {
    public String amount;
    public String discount;
}
