/*
 * Holds the reply for orders grouped by time: a list of rows, each with time, todaynum, shouyinji,
 * diannei, waimai and percent values, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class OrderByTimeStaResponse {
    public String errcode;
    public String errmsg;
    public OrderByTimeStaInfo data;
    public class OrderByTimeStaInfo{
        public ArrayList<StaInfo> rows;
    }
    public class StaInfo{
        public String time;
        public String todaynum;
        public String shouyinji;
        public String diannei;
        public String waimai;
        public String percent;
    }
}
