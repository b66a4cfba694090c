/*
 * Holds the result of looking up a coupon by number: an error code and message plus one coupon's
 * details. Its status, message, value, deadline, basic price and names are all carried as strings.
 */
package com.velnora.lewaimai.shop.bean;

/**
 * 兑换券列表响应数据
 *
 */
public class CouponByNumResponse {
    public String errcode;
    public String errmsg;
    public CouponData data;

    public class CouponData {
        public String status;
        public String message;
        public String coupon_des;
        public String coupon_deadline;
        public String coupon_value;
        public String shop_name;
        public String coupon_name;
        public String coupon_status;
        public String notice;
        public String coupon_basic_price;
        public String id;
        public String food_name;
    }
}
