/*
 * Holds the parsed reply for one activity's details: an error code and message plus a data block
 * of string fields, a weekday list and a loosely typed info value. Info and Info2 are nested
 * shapes declared alongside it, and all three nested classes are inner classes.
 */
package com.velnora.lewaimai.shop.bean.activity;

import java.util.ArrayList;

public class AcDetailResponse {
    public String errcode;
    public String errmsg;
    public AcDetail data;

    public class AcDetail{
        public String manzeng_is_communion;
        public String is_only_promotion;
        public String status;
        /**
         * Typed as Object, so its concrete shape is decided by whatever fills this bean rather
         * than being fixed to Info or Info2.
         */
        public Object info;
        public String create_type;
        public String surplus_amount;
        public String type;
        public String weeks_show;
        public String get_type;
        public String stop_time;
        /**
         * Integers here, whereas ManZengRequest sends weeks as a single string.
         */
        public ArrayList<Integer> weeks;
        public String activity_name;
        public String start_time;
        public String id;
        public String activity_amount;
        public String type_show;
    }

    public class Info{
        public String days;
        public String coupon_id;
        public String num;
        public String usednum;
        public String full;
        public String price;
        public String basic;
        public String getnum;
        public String totalnum;
        public String name;
    }

    public class Info2{
        public String stock;
        public String name;
    }
}
