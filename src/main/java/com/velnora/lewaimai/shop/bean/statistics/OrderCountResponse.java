/*
 * Holds a paged order count reply: an error code and message, a total and a list of rows pairing a
 * day with its count, all strings and all Serializable.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCountResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public getordercountData data;

    public class getordercountData implements Serializable {
        public ArrayList<OrderCount> rows;
        public String total;
    }

    public class OrderCount implements Serializable {
        public String day;
        public String num;
    }
}
