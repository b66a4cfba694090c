/*
 * Holds a shop's business settings as strings: status, up to three start/stop time pairs, weeks,
 * delivery radius, daily order limit, cancel and self-pickup switches, and the delivery mode.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class BusinessInfo {
    public String shop_id;
    public String area;
    public String shopstatus;
    /**
     * These are three separate start/stop pairs; this class does not check that stop follows start
     * or that the pairs don't overlap.
     */
    public String shop_start_time;
    public String shop_stop_time;
    public String shop_start_time_2;
    public String shop_stop_time_2;
    public String shop_start_time_3;
    public String shop_stop_time_3;
    public String weeks;
    public String business_time;
    public String delivery_radius;
    public String auth_type;
    public String is_day_order_limit;
    public String day_order_limit_num;
    public String closeinfo;
    public String ordervalid;
    public String ordervalid_remind;
    public String open_limitcancelorder;
    public String open_selftake;
    public String is_merchant_deliver; //是否为自配送，值为2代表商家自己配送
}
