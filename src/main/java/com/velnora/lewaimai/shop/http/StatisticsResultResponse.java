/*
 * Holds a per-day count reply: a total string and a list of entries pairing a num with a day, both
 * strings.
 */
package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

public class StatisticsResultResponse {
    public String status;
    public String code;
    public String message;

    public StatisticsResult data;
    public class StatisticsResult {
        public String total;
        public ArrayList<StatisticsInfo> content;
        public class StatisticsInfo {
            public String num;
            public String day;
        }

    }
}
