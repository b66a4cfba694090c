/*
 * Serializable summary of printing for one building: its orders, order and print success/failure
 * counts, and the failed order ids.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildPrintInfo implements Serializable {
    public String building_id;
    public String building_name;
    public ArrayList<Orders> orders;
    /**
     * The counts are strings, so parse them before comparing or summing.
     */
    public String order_num;
    public String print_success_num;
    public String print_fail_num;
    public ArrayList<String> fail_order_ids;


    public class Orders implements Serializable{
        public String id;
        public String trade_no;
        public String order_no;
        public String restaurant_number;

    }
}
