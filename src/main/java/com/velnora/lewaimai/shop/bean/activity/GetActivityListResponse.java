/*
 * Parsed reply for a paged activity list: error code and message, then a data block holding the
 * count, the total pages and one row per activity. The outer class and both nested classes
 * implement Serializable.
 */
package com.velnora.lewaimai.shop.bean.activity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetActivityListResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public ActivityData data;


    public class ActivityData implements Serializable{
        public String count;
        public String total_page;
        /**
         * Each row keeps its times and type as strings and its promotion description as a list of
         * text lines.
         */
        public ArrayList<ActivityInfo> rows;
    }

    public class ActivityInfo implements Serializable{
        public String create_type;
        public String activity_start_time;
        public String activity_stop_time;
        public String id;
        public String activity_name;
        public String type_name;
        public String type;
        public ArrayList<String> promotion_text;
    }

}
