/*
 * Response whose data holds three lists of StationInfo: statistics, building_orders and rows. Each
 * StationInfo carries ids, names, an order count and the list of order ids it covers.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

public class YuncanStaResponse {
    public String errcode;
    public String errmsg;
    public YunCanInfo data;
    public class YunCanInfo{
        public ArrayList<StationInfo> statistics;
        public ArrayList<StationInfo> building_orders;
        public ArrayList<StationInfo> rows;
    }
    public class StationInfo{
        public String id;
        public String name;
        public String order_num;
        public String statistics_id;
        public String statistics_name;
        public ArrayList<String> order_ids;
        public String area_delivery_id;
        public String building_id;
        /**
         * Both flags start false, and nothing in this file sets them.
         */
        public boolean canSelect = false; // 是否可选
        public boolean isSelect = false; // 是否选中
    }
}
