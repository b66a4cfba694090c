/*
 * Holds one value-added fee rule, such as packing or delivery, with every value as a string.
 */
package com.velnora.lewaimai.shop.bean.addservice;

public class AddServiceDetail {

    public String start;
    public String charging_type;
    public String stop;
    public String price;

    public String price_ratio;
    public String min_price;
    public String name;
}
