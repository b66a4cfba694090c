/*
 * Holds one order row as it sits in OrderResponse's rows list. It carries shop, customer, courier,
 * fee and status fields, all as Strings, plus two lists of title/value pairs. The object does no
 * checking or conversion, so an absent value stays null, and numeric fields such as total_fee or
 * distance must be parsed by the caller.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

import java.util.ArrayList;

public class OrderBean {

    public String id;
    public String from_type;
    public String restaurant_number;
    public String shop_id;
    public String shop_name;
    public String shop_phone;
    public String shop_nickname;
    public String shop_address;
    public String shop_receiver_lat;
    public String shop_receiver_lng;
    public String receiver_lng;
    public String delay_time;
    public String total_fee;
    public String customer_name;
    public String customer_phone;
    public String customer_phone_ext;
    public String address;
    public String receiver_lat;
    public String time;
    public String tip_fee;
    public String charge_type;
    public String orderstatus;
    public String order_no;
    public String order_date;
    public String order_num;
    public String transfer_status;
    public String tc_shop_id;
    public String memo;
    public String create_type;
    public String is_pickup;
    public String pickup_time;
    public String service_duration;
    public String remarks_images;
    public String distance;
    public String total_price;
    public String state;
    public String courier_name;
    public String delivery_time;
    public String delivery_mode;
    public String courier_phone;
    public String courier_id;
    public String complete_date;
    public String order_item;
    /**
     * Extra fee entries as title/value pairs; the list is null when nothing set it, so check it
     * before iterating.
     */
    public ArrayList<SpecialService> individuation_fee;
    public String is_book;
    public String delivered_time;
    public String is_arrived;
    public String is_selftake;
    public String district_fee;
    public String errand_order_id;
    public String errand_category_id;
    public String special_fee;
    public String errand_category_title;
    public String errand_category_type;
    /**
     * Selected service items with the same title/value shape as individuation_fee, but declared as
     * a separate type, so one list cannot be assigned to the other.
     */
    public ArrayList<ServiceSelection> service_content;
    public String weight_fee;

    public String courier_reward;

    /**
     * Non-static inner class, so building one directly needs an enclosing OrderBean instance; the
     * same holds for ServiceSelection.
     */
    public class SpecialService {
        public String value;
        public String title;


    }

    public class ServiceSelection {
        public String title;
        public String value;


    }
}
