/*
 * Holds one parsed reply about a single order's area-level money split: an int error code, an
 * error message, and a DataBean whose twenty String fields hold fees, coupon and discount values,
 * and pre-income shares for area, head, shop and platform, plus ids, name and date. The outer
 * class and DataBean are plain mutable holders with no logic. Nothing here computes or checks a
 * value, so any arithmetic on the amounts must first parse them and handle null or non-numeric
 * text.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class AreaOrder {
    /**
     * Null until setData is called, so getData() can return null; nothing here links whether it is
     * present to the value of errcode.
     */
    private DataBean data;
    /**
     * A primitive int, so it reads 0 when never set; an unset code cannot be told apart from a
     * real 0.
     */
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * A static nested class, so it can be created without an enclosing AreaOrder. Each amount is
     * kept as the exact text assigned: "12.50" stays "12.50", and a blank or malformed value is
     * stored unchanged.
     */
    public static class DataBean {
        /**
         * Each of the twenty fields has exactly one getter and one setter, named by adding get or
         * set to the field name with its first letter capitalised, for example order_no gives
         * getOrder_no and setOrder_no.
         */
        private String area_assume_fee;
        private String area_coupon_value;

        public String getArea_assume_fee() {
            return area_assume_fee;
        }

        public String getArea_coupon_value() {
            return area_coupon_value;
        }

        public String getArea_discount_price() {
            return area_discount_price;
        }

        public String getArea_firstcut_value() {
            return area_firstcut_value;
        }

        public String getArea_member_delete() {
            return area_member_delete;
        }

        public String getArea_pre_income() {
            return area_pre_income;
        }

        public String getArea_promotion_fee() {
            return area_promotion_fee;
        }

        public String getErrand_order_id() {
            return errand_order_id;
        }

        public String getHead_pre_income() {
            return head_pre_income;
        }

        public String getHead_service_fee() {
            return head_service_fee;
        }

        public String getInit_date() {
            return init_date;
        }

        public String getName() {
            return name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPlatform_commission() {
            return platform_commission;
        }

        public String getPlatform_pre_income() {
            return platform_pre_income;
        }

        public String getPlatform_total_income() {
            return platform_total_income;
        }

        public String getPublish_info_id() {
            return publish_info_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_pre_income() {
            return shop_pre_income;
        }

        public String getTotal_price() {
            return total_price;
        }

        /**
         * These fields are declared after the getters that read them. Java resolves fields by
         * class, not by position, so this order has no effect and new fields may go anywhere in
         * the class.
         */
        private String area_discount_price;
        private String area_firstcut_value;
        private String area_member_delete;
        private String area_pre_income;
        private String area_promotion_fee;
        private String errand_order_id;
        private String head_pre_income;
        private String head_service_fee;
        /**
         * Stored as plain text with no date parsing, so its format is whatever string was
         * assigned.
         */
        private String init_date;
        private String name;
        private String order_no;
        private String platform_commission;
        private String platform_pre_income;
        private String platform_total_income;
        private String publish_info_id;
        private String shop_id;
        private String shop_pre_income;
        private String total_price;

        /**
         * Each setter stores its argument as given, null included, with no trimming or validation.
         */
        public void setArea_assume_fee(String area_assume_fee) {
            this.area_assume_fee = area_assume_fee;
        }

        public void setArea_coupon_value(String area_coupon_value) {
            this.area_coupon_value = area_coupon_value;
        }

        public void setArea_discount_price(String area_discount_price) {
            this.area_discount_price = area_discount_price;
        }

        public void setArea_firstcut_value(String area_firstcut_value) {
            this.area_firstcut_value = area_firstcut_value;
        }

        public void setArea_member_delete(String area_member_delete) {
            this.area_member_delete = area_member_delete;
        }

        public void setArea_pre_income(String area_pre_income) {
            this.area_pre_income = area_pre_income;
        }

        public void setArea_promotion_fee(String area_promotion_fee) {
            this.area_promotion_fee = area_promotion_fee;
        }

        public void setErrand_order_id(String errand_order_id) {
            this.errand_order_id = errand_order_id;
        }

        public void setHead_pre_income(String head_pre_income) {
            this.head_pre_income = head_pre_income;
        }

        public void setHead_service_fee(String head_service_fee) {
            this.head_service_fee = head_service_fee;
        }

        public void setInit_date(String init_date) {
            this.init_date = init_date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPlatform_commission(String platform_commission) {
            this.platform_commission = platform_commission;
        }

        public void setPlatform_pre_income(String platform_pre_income) {
            this.platform_pre_income = platform_pre_income;
        }

        public void setPlatform_total_income(String platform_total_income) {
            this.platform_total_income = platform_total_income;
        }

        public void setPublish_info_id(String publish_info_id) {
            this.publish_info_id = publish_info_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_pre_income(String shop_pre_income) {
            this.shop_pre_income = shop_pre_income;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }


    }
}
