/*
 * Holds one points-exchange order's details: name, phone, address, status, time, memo, point total
 * and the items ordered. Every nested level implements Serializable.
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分兑换详情返回数据
 *
 */
public class GetIntegralDetailResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public GetIntegralDetailsData data;

    public class GetIntegralDetailsData implements Serializable {
        public String memo;
        public String id;
        public String init_time;
        public String status;
        public String address;
        public String phone;
        public String name;
        public String total_point;
        public ArrayList<OrderItem> order_item;

        public class OrderItem implements Serializable {
            public String prize_name;
            /**
             * prize_point is an int, while quantity and total_point are strings.
             */
            public int prize_point;
            public String quantity;
        }
    }
}
