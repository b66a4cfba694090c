/*
 * Holds each filter of an in-store order search as a plain string, along with a Sign that the
 * constructor builds from the key and secret; the key and secret themselves are not stored. The
 * constructor copies each argument unchanged, so callers must pass them in exactly the parameter
 * order, since two swapped strings still compile.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Searches in-store orders; page is the page number, from "1".
 */
public class EatInSearchOrderRequest {
    public Sign sign;
    public String order_num;
    public String customer_id;
    public String table_name;
    public String table_value;
    public String charge_type;
    public String pay_type;
    public String order_status;
    /**
     * start_time and end_time are stored as given; their format is not checked here.
     */
    public String start_time;
    public String end_time;
    public String shop_id;
    public String page;

    public EatInSearchOrderRequest(String key, String secret, String order_num, String customer_id, String table_name, String table_value, String charge_type, String pay_type, String order_status, String start_time, String end_time, String shop_id, String page) {
        this.sign = Sign.getSign(key, secret);
        this.order_num = order_num;
        this.customer_id = customer_id;
        this.table_name = table_name;
        this.table_value = table_value;
        this.charge_type = charge_type;
        this.pay_type = pay_type;
        this.order_status = order_status;
        this.start_time = start_time;
        this.end_time = end_time;
        this.shop_id = shop_id;
        this.page = page;
    }
}
