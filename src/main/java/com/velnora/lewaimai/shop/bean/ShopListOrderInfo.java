/*
 * Holds the order count and type for one shop, with that shop's id and name nested.
 */
package com.velnora.lewaimai.shop.bean;

public class ShopListOrderInfo {
    public String order_count;
    public String type;
    public ShopInfo shop;
    public class ShopInfo{
        public String id;
        public String shopname;
    }
}
