/*
 * Holds a statistics reply: status and message, plus a date range, a total and per-date rows of
 * orders, income and refunds, all kept as strings.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import java.util.ArrayList;

public class GBYingyeeResponse {
    public String status;
    public String message;
    public SHData data;



    public class SHData {

        public String startDate;

        public String endDate;

        public String total;

        public ArrayList<Yingyee> items;
    }

    public class Yingyee {
        public String date;
        public String orders;

        public String income;
        public String refunds;
    }

}
