/*
 * Pairs an order id with its order number, both as strings.
 */
package com.velnora.lewaimai.shop.bean;

public class TuiSongOrderNo {
    public String orderId;
    public String order_no;
}
