/*
 * Plain holder pairing a stock and an amount with a name, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.activity;

public class ManZengPromotion {
    public String stock;
    public String amount;
    public String name;
}
