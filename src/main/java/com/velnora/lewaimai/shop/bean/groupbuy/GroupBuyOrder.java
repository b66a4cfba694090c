/*
 * Holds one item record as String fields: prices, sale and check counters, a status and an imgs
 * string.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class GroupBuyOrder {

    public String id;
    public String name;
    public String price;
    public String sold_num;
    public String status;
    public String check_num;
    public String wait_check_num;
    public String refund_num;
    public String basic_sale;
    public String imgs;
    public String origin_price;
}
