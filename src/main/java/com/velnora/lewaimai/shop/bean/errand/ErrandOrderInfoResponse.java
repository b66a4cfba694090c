/*
 * Data holder for a page of errand orders: data has a count and rows of ErrandOrderInfo. Each row
 * has addresses, customer, timing, category and price, plus two lists of title/value entries typed
 * by classes nested inside ErrandOrderInfo.
 */
package com.velnora.lewaimai.shop.bean.errand;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrandOrderInfoResponse {
    public String errcode;
    public String errmsg;
    public getErrandOrderData data;

    public class getErrandOrderData implements Serializable{
        public String count;
        /**
         * count comes as a separate string and is not derived from the size of rows here.
         */
        public ArrayList<ErrandOrderInfo> rows;
    }

    public class ErrandOrderInfo implements Serializable{
        public String distance;
        public String trade_no;
        public String address;
        public String from_address;
        public String order_id;
        public String init_time;
        public String complete_time;
        public String delivery_request;
        public String customer_address;
        public String customer_name;
        public String customer_phone;
        public String service_time;
        public String service_duration;
        public String category_name;
        public String category_type;
        public String distance_buy;
        public String totalprice;
        /**
         * Element types are inner classes of ErrandOrderInfo, so each element is bound to an
         * enclosing order instance.
         */
        public ArrayList<ServiceSelection> service_content;
        public ArrayList<SpecialService> gexing_service;


        /**
         * ServiceSelection and SpecialService are inner classes of a Serializable class, and are
         * Serializable themselves so that an order with non-empty lists can be serialized.
         */
        public class ServiceSelection implements Serializable {
            public String title;
            public String value;
        }

        public class SpecialService implements Serializable {
            public String title;
            public String value;
        }

    }
}
