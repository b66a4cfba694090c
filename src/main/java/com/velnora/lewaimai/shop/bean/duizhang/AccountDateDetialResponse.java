/*
 * Data holder for one day's statement: data.list holds per-order money rows and data.sum holds
 * totals in an AccountInfo with matching field names. count and hide_fencheng_info come back as
 * strings.
 */
package com.velnora.lewaimai.shop.bean.duizhang;

import java.util.ArrayList;

public class AccountDateDetialResponse {
    public String errcode;
    public String errmsg;

    public AccountDateDetail data;

    public class AccountDateDetail{
        public String count;
        public String hide_fencheng_info;
        /**
         * Rows are the top-level OrderDateMoneyInfo, which is Serializable and has no enclosing
         * instance, so each row can be stored on its own even though this response is not
         * Serializable.
         */
        public ArrayList<OrderDateMoneyInfo> list;
        public AccountInfo sum;
    }

    public class AccountInfo{
        public String food_price;
        public String shop_delivery_fee;
        public String shop_discount_price;
        public String shop_xinke_value;
        public String shop_firstcut_value;
        public String shop_revenue_value;
        public String shop_expend_value;
        public String shop_addservice_fee;
        public String shop_coupon_value;
        public String shop_promotion_fee;
        public String shop_member_delete;
        public String shop_delivery_discount;
        public String shop_order_field_fee;
        public String shop_dabao_money;
        public String platform_commission;
        public String platform_shouxufei_icome;
        public String platform_fujia_service;
        public String shop_pre_income;


    }
}
