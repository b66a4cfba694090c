package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

/**
 * A page of in-store orders found by a search.
 */
public class EatInOrderInfoResponse {
    /**
     * status, code and count come as text, not numbers.
     */
    public String status;
    public String message;
    public String code;
    public EatInOrderList data;

    /**
     * count is the total the search found; rows holds only this page.
     */
    public class EatInOrderList {
        public String count;
        public ArrayList<EatInOrderInfo> rows;
    }

    /**
     * One order as the result list shows it.
     */
    public class EatInOrderInfo {
        /**
         * Every field is text as sent, including the price and the date.
         */
        public String id;
        public String order_num;
        public String order_status;
        public String total_price;
        public String shopname;
        public String table_name;
        public String init_date;
    }
}
