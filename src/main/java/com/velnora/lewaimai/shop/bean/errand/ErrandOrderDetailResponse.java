/*
 * Data holder for one errand order's full detail. The outer class and every nested class implement
 * Serializable and the lists are ArrayLists, so a filled response, nested entries included, can go
 * through an object stream. data carries the order's money, status, times, addresses, courier and
 * customer fields as strings. add_fee breaks the surcharge into time, quantity and weight parts,
 * and several lists hold title/value pairs.
 */
package com.velnora.lewaimai.shop.bean.errand;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrandOrderDetailResponse implements Serializable{

    public String errcode;
    public String errmsg;
    public getErrandOrderDetailsData data;

    public class getErrandOrderDetailsData implements Serializable{
        public String order_id;
        public String errand_order_id;
        public String buy_type;
        public String delivery_request;
        public String is_pay_refund;
        public String refund_result;
        public String delivery_fee;
        public String serviceprice;
        public String amount_special;
        public String totalprice;
        public String trade_no;
        public String order_status;
        public String init_time;
        public String complete_time;
        public String delivery_time;
        public String server_state;
        public String address;
        public String shop_price;
        public String from_address;
        public String from_phone;
        public String from_name;
        public String customer_address;
        public String customer_phone;
        public String customer_name;
        public String receive_code;
        public String open_receive_code;
        public String delivered_img;
        public String express_images;
        public String charge_type;
        public String category_id;
        public String category_type;
        public String category_name;
        public String service_duration;
        public String coupon_value;
        /**
         * A nested object whose express_period and weight each carry a num and a fee, while
         * time_period carries only a fee.
         */
        public AddFee add_fee;
        public String customer_lng;
        public String customer_lat;
        public String courier_id;
        public String courier_name;
        public String courier_image;
        public String courier_phone;
        public String customer_memo;
        /**
         * Plain string lists, unlike the neighbouring lists of title/value objects.
         */
        public ArrayList<String> phone_last;
        public ArrayList<String> express_code;
        public ArrayList<GeXingService> gexing_service;
        public ArrayList<Note> note;
        public ArrayList<AddService> addservice;
        /**
         * Typed with GeXingService like gexing_service, so both lists share one element class.
         */
        public ArrayList<GeXingService> note_special;
        public ArrayList<ServiceContent> service_content;
        public String tip;
    }

    public class AddFee implements Serializable{
        public String base_delivery_fee;
        public ExpreeInfo express_period;
        public TimeInfo time_period;
        public WeighInfo weight;
    }

    /**
     * ServiceContent, AddService, Note and GeXingService have the same two fields but stay
     * separate types, so a list declared with one cannot hold another.
     */
    public class ServiceContent implements Serializable{
        public String title;
        public String value;
    }

    public class AddService implements Serializable{
        public String title;
        public String value;
    }

    public class Note implements Serializable{
        public String title;
        public String value;
    }

    public class GeXingService implements Serializable{
        public String title;
        public String value;
    }

    public class TimeInfo implements Serializable{
        public String fee;
    }

    public class ExpreeInfo implements Serializable{
        public String num;
        public String fee;
    }

    public class WeighInfo implements Serializable{
        public String num;
        public String fee;
    }
}
