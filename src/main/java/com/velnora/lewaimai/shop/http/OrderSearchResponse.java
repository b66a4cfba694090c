/*
 * Holds an order search reply whose data is a list of matches, each with id, date, order number
 * and customer name and phone.
 */
package com.velnora.lewaimai.shop.http;

import java.util.ArrayList;

public class OrderSearchResponse {
    public String status;
    public String code;
    public String message;

    public ArrayList<orderSearchInfo> data;

    public class orderSearchInfo {
        public String id;
        public String order_date;
        public String customer_phone;
        public String order_num;
        public String customer_name;
    }
}
