/*
 * A flat String record that GetGroupOrderDetailResponse holds both as its single datas entry and
 * in its rows list. It covers order and trade numbers, status, buyer, prices, the code with its
 * check date and checker, and refund time, reason and amount. Numbers and dates stay as Strings,
 * so any comparison or sum needs parsing first.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class GroupOrderDetail {

    public String order_no;
    public String trade_no;
    public String order_status;
    public String nickname;
    public String init_date;
    public String refund_time;
    public String refund_op_time;
    public String single_price;
    public String origin_single_price;
    public String food_name;
    public String phone;
    public String code;
    public String check_date;
    public String checkname;
    public String refund_money;
    public String shop_clear_price;
    public String shop_pre_income;
    public String order_id;
    public String tuangou_order_id;
    public String tuangou_food_id;
    public String tuangou_package_id;
    public String admin_id;
    public String refund_reason;
    public String check_user;
    public String username;
    public String check_user_id;
    public String food_origin_price;
    public String food_price;


}
