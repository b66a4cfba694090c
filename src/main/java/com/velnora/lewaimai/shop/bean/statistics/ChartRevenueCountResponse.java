/*
 * Holds a paged revenue chart reply: data gives a total and rows, each with a day, an order count
 * and revenue, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;
import java.util.ArrayList;

public class ChartRevenueCountResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public chartrevenuecountData data;

    public class chartrevenuecountData implements Serializable{

        public String total;
        public ArrayList<Chartrevenuecount> rows;
    }

    public class  Chartrevenuecount implements Serializable {

        public String day;
        public String totalorder;
        public String revenue;
    }
}
