/*
 * Holds a paged order list reply. Status, code and message wrap a data block with a count string
 * and a list of order rows, each with order number, id, date, price and customer contact.
 */
package com.velnora.lewaimai.shop.http;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfoResponse {

    public String status;
    public String code;
    public String message;

    public OrderInfo data;
    public class OrderInfo implements Serializable{

        public String count ;
        public ArrayList<OrderData> rows;

        public class OrderData implements Serializable {

            public String order_num;
            public String id;
            public String order_date;
            public double price;
            public String customer_name;
            public String customer_phone;

        }
    }

}
