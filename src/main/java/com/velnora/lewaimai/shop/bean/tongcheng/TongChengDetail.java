/*
 * Holds the detail response for a single order: errcode and errmsg, then a TongchengDetailInfo in
 * data with shop, customer, courier, fee, timing and status fields. Two operator lists,
 * qucan_operator and yuncan_operator, hold QucanOp and YuncanOp records, each with its own ids,
 * dates and statuses. Apart from these lists, the qucan_unusual_imgs list and one defaulted flag,
 * every field is a String with no conversion, so absent values stay null.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

import java.util.ArrayList;

public class TongChengDetail {

    public String errcode;
    public String errmsg;
    public TongchengDetailInfo data;

    /**
     * None of the three inner classes is static, so each needs an enclosing TongChengDetail when
     * constructed directly.
     */
    public class TongchengDetailInfo {
        public String id;
        public String shop_id;
        public String restaurant_number;
        public String order_no;
        public String order_date;
        public String order_num;
        public String orderstatus;
        public String order_item;
        public String total_price;
        public String address;
        public String remarks_images;
        public String memo;
        public String shop_dabao_money;
        public String shop_revenue_value;
        public String shop_expend_value;
        public String total_fee;
        public String complete_date;
        public String shop_name;
        public String shop_address;
        public String shop_receiver_lat;
        public String shop_receiver_lng;
        public String receiver_lat;
        public String receiver_lng;
        public String delay_time;
        public String weight_fee;
        public String delivery_time;
        public String pickup_time;
        public String delivered_time;
        public String delivery_upstairs_id;
        public String delivery_upstairs_name;
        public String delivery_upstairs_phone;
        public String shop_phone;
        public String shop_pre_income;
        public String shop_nickname;
        public String customer_name;
        public String customer_phone;
        public String customer_phone_ext;
        public String customer_address;
        public String delivery_upstairs_status;
        public String special_fee;
        public String district_fee;
        public String is_book;
        public String from_type;
        public String delivery_mode;
        public String courier_name;
        public String platform_commission;
        public String is_selftake;
        public String courier_id;
        public String privacy_phone;
        public String courier_phone;
        public String courier_time;
        public String tc_shop_id;
        public String pay_type;
        public String transfer_status;
        public String tip_fee;
        public String charge_type;
        public String courier_type;
        public String delivered_img;
        public String open_receive_code;
        public String receive_code;
        public String third_out_trade_no;
        public String check_card_name;
        public String is_check_card;
        public String is_open_card;
        public String create_type;
        public String is_open_shopincome;
        public String is_upstairs;
        public String is_food_delivery;
        public String food_price;
        public String unusual_date;
        public String unusual_user;
        public String delivered_qucan_date;
        public String qucan_status;
        public String qucan_time;
        public String qucan_deliver_time;
        public String estimated_delivery_time;
        public String failed_reason;
        public String courier_reward;
        public String need_delivered_photo;
        /**
         * Starts as "0" rather than null, so code reading it gets a value even when nothing
         * overwrote it; every other field left unset stays null.
         */
        public String is_show_privacy_phone = "0";
        /**
         * Per-operator records for the qucan steps; the list is null, not empty, when it was never
         * set.
         */
        public ArrayList<QucanOp> qucan_operator;
        /**
         * Records for the yuncan steps, each with init, expected and complete dates, an
         * over-minute count and a status, all as Strings.
         */
        public ArrayList<YuncanOp> yuncan_operator;
        public String qucan_unusual_info;
        /**
         * Image references stored as plain Strings; the list itself may be null.
         */
        public ArrayList<String> qucan_unusual_imgs;
        public String qucan_overtime;
        public String delivered_date;
    }

    /**
     * One qucan operator entry: id, name, phone, a date, and type and status codes, all kept as
     * raw Strings.
     */
    public class QucanOp {
        public String id;
        public String name;
        public String phone;
        public String date;
        public String type;
        public String status;
    }

    /**
     * yuncan_over_minute is a String like every other field here, so comparing it as a number
     * needs a parse first.
     */
    public class YuncanOp {

        public String account_id;
        public String account_name;
        public String account_phone;
        public String take_id;
        public String take_type;
        public String yuncan_init_date;
        public String yuncan_expect_date;
        public String yuncan_complete_date;
        public String yuncan_over_minute;
        public String yuncan_status;
    }
}
