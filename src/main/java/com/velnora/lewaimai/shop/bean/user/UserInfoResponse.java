/*
 * Holds an account summary response. Its data carries level and due date, today's counters,
 * balances, quotas, verification and guard states, and a must_agreement list of NameUrlBean
 * entries. Every scalar, counters included, is a String, so callers parse before comparing or
 * summing, and any value left unset stays null.
 */
package com.velnora.lewaimai.shop.bean.user;

import com.velnora.lewaimai.shop.bean.qucan.NameUrlBean;

import java.util.ArrayList;

public class UserInfoResponse {


    public String errcode;
    public String errmsg;
    public UserInfoData data;

    public class UserInfoData {
        public String level;
        public String level_name;
        public String level_due_date;
        public String username;
        public String today_qucan_deliver_count;
        public String today_wait_qucan_count;
        public String today_qucan_count;
        public String today_price;
        public String today_num;
        public String shop_quota_smart;
        public String allot_by_building;
        public String bear_type;
        public String image;
        public String is_show_finance;
        public String must_guard;
        public String is_show_guard;
        public String guard_status;
        public String guard_memo;
        public String guard_fee;
        public String bind_phone;
        public String is_open_card;
        public String is_identify;
        public String wx_name;
        public String phone_is_verify;
        public String check_status;
        public String is_gray;
        public String has_delivery_area;
        public String balance;
        public String shop_status;
        public String ordernum_balance;
        public String subsidy_amount;
        public String sms_quota;
        public String user_type;
        public String wait_yuncan_num;
        public String complete_yuncan_num;
        public String type;
        /**
         * Agreements listed as NameUrlBean entries; the list is null, not empty, when nothing set
         * it.
         */
        public ArrayList<NameUrlBean> must_agreement;
    }
}
