/*
 * Holds a sales statistics reply: a total string plus a list of entries, each giving a food name,
 * a count and a day.
 */
package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

public class SaleStatisticsResultResponse {
    public String status;
    public String code;
    public String message;

    public StatisticsResult data;
    public class StatisticsResult {
        public String total;
        public ArrayList<StatisticsInfo> content;
        public class StatisticsInfo {
            public String food_name;
            public String num;
            public String day;
        }

    }
}
