/*
 * Holds a sales chart reply: data has a total and rows, each naming a food, its sold count and its
 * day, all as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;
import java.util.ArrayList;

public class ChartSaleInfoCountResponse implements Serializable{

    public String errcode;
    public String errmsg;
    public ChartSaleInfoCountData data;

    public class ChartSaleInfoCountData implements Serializable{
        public String total;
        public ArrayList<ChartSaleInfo> rows;
    }

    public class ChartSaleInfo implements Serializable{
        public String food_name;
        public String num;
        public String day;
    }
}
