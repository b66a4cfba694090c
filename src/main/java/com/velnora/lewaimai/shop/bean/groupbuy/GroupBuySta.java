/*
 * A flat String record that GetGroupBuyStaResponse lists in its datas. It mixes order and item
 * fields with per-day figures such as day, success and fail counts and pre-income.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class GroupBuySta {

    public String id;
    public String food_id;
    public String order_id;
    public String trade_no;
    public String order_no;
    public String order_num;
    public String name;
    public String sort;
    public String unit;
    public String price;
    public String food_num;
    public String total_fee;
    public String tuangou_item_id;
    public String day;
    public String success_order_num;
    public String fail_order_num;
    public String shop_pre_income;

}
