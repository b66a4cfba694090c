/*
 * Holds a named, priced service with start and stop values, all as strings.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class ValueService {
    public String start;
    public String stop;
    public String name;
    public String price;
}
