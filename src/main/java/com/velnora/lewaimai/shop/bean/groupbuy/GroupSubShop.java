/*
 * A Serializable record of one sub-shop: name, address, coordinates, phone, week settings, up to
 * three start and stop time pairs, and a status, all as Strings. It is the element type of the
 * datas list in GetGroupSubShopResponse.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.io.Serializable;

public class GroupSubShop implements Serializable{

    public String id;
    public String name;
    public String address;
    public String coordinate_x;
    public String coordinate_y;
    public String service_phone;
    public String week_show;
    public String weeks;
    public String shop_start_time;
    public String shop_stop_time;
    public String shop_start_time_2;
    public String shop_stop_time_2;
    public String shop_start_time_3;
    public String shop_stop_time_3;
    public String status;

}
