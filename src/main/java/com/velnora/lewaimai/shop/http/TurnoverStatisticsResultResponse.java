/*
 * Holds a turnover statistics reply: a total string and a list of entries pairing revenue with a
 * day, with amounts kept as strings.
 */
package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

public class TurnoverStatisticsResultResponse {
    public String code;
    public String status;
    public String message;
    public TurnoverStatisticsResult data;
    public class TurnoverStatisticsResult {
        public String total;
        public ArrayList<TurnoverStatisticsInfo> content;
        public class TurnoverStatisticsInfo {
            public String revenue;
            public String day;
        }
    }
}
