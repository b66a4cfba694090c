/*
 * Holds the parsed reply to a refund-detail request: errcode and errmsg plus a data object that
 * groups the order header, the current refund record, the ordered items, an area display flag,
 * earlier refund records and auto-refund timeout settings. Every leaf value, including money,
 * dates, quantities and flags, is kept as a String, so callers must parse numbers themselves. All
 * nested types are non-static inner classes that implement Serializable, so each instance carries
 * a hidden reference to an enclosing RefundDetailResponse, and Java serialization of a nested
 * object also writes that outer object.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundDetailResponse implements Serializable {
    /**
     * errcode and errmsg are kept as raw strings and nothing here interprets them, so deciding
     * whether the reply succeeded is left to the caller.
     */
    public String errcode;
    public String errmsg;
    /**
     * This field has no initializer, so it stays null unless something assigns it; check it before
     * reading any part of the payload.
     */
    public RefundDetail data;

    /**
     * Root of the payload. None of its parts has an initializer, so any part missing from the
     * reply stays null.
     */
    public class RefundDetail implements Serializable {
        public OrderInfo orderInfo;
        public RefundInfo refundInfo;
        /**
         * Items of the order being refunded. The history entries carry the same field set under
         * the separate OrderItemArr type.
         */
        public ArrayList<OrderItem> orderItem;
        public AreaInfo area;
        /**
         * Earlier refund records. Each carries its own item list, whereas refundInfo carries
         * refund_imgs instead of items.
         */
        public ArrayList<RefundHis> refundHistory;
        public SetInfo setInfo;
    }
    /**
     * Timeout auto-refund settings stored as paired switch and time strings: one pair with the
     * shop prefix and one with the pt prefix.
     */
    public class SetInfo implements Serializable {
        public String is_shop_outtime_auto_refund;
        public String shop_outtime_auto_refund_time;
        public String is_pt_outtime_auto_refund;
        public String pt_outtime_auto_refund_time;
    }
    /**
     * Holds a single is_show_food_price flag, kept as text like every other value here.
     */
    public class AreaInfo implements Serializable {
        public String is_show_food_price;
    }
    /**
     * Current refund record. Its fields up to pre_refund_date match RefundHis name for name; only
     * the last field differs.
     */
    public class RefundInfo implements Serializable {
        public String area_id;
        public String shop_id;
        public String order_id;
        public String admin_id;
        public String order_no;
        public String refund_money;
        public String refund_status;
        /**
         * Dates, refund reasons and refusal reasons come in first, second and third groups, and
         * only the first group has a reason detail field.
         */
        public String first_init_date;
        public String first_complete_date;
        public String first_refund_reason;
        public String first_refund_reason_detail;
        public String first_refuse_reason;
        public String second_init_date;
        public String second_complete_date;
        public String second_refund_reason;
        public String second_refuse_reason;
        public String third_init_date;
        public String third_complete_date;
        public String third_refund_reason;
        public String third_refuse_reason;
        public String is_cancel_refund;
        public String cancel_refund_date;
        public String coupon_ids;
        public String coupon_num;
        public String pre_refund_date;
        public String refund_imgs;
    }
    /**
     * Same field set as RefundInfo, except that refund_imgs is replaced by orderitem_arr, the
     * items covered by that record.
     */
    public class RefundHis implements Serializable {
        public String area_id;
        public String shop_id;
        public String order_id;
        public String admin_id;
        public String order_no;
        public String refund_money;
        public String refund_status;
        public String first_init_date;
        public String first_complete_date;
        public String first_refund_reason;
        public String first_refund_reason_detail;
        public String first_refuse_reason;
        public String second_init_date;
        public String second_complete_date;
        public String second_refund_reason;
        public String second_refuse_reason;
        public String third_init_date;
        public String third_complete_date;
        public String third_refund_reason;
        public String third_refuse_reason;
        public String is_cancel_refund;
        public String cancel_refund_date;
        public String coupon_ids;
        public String coupon_num;
        public String pre_refund_date;
        public ArrayList<OrderItemArr> orderitem_arr;
    }
    /**
     * Order header shown with the refund. order_status and the third_ fields are plain strings
     * whose values are not checked here.
     */
    public class OrderInfo implements Serializable {
        public String id;
        public String init_date;
        public String order_num;
        public String printer_tip_name;
        public String order_status;
        public String shop_name;
        public String restaurant_number;
        public String third_type;
        public String third_send_status;
    }
    /**
     * One ordered item. price, buying_price, quantity and point are strings, so any arithmetic on
     * them needs parsing first.
     */
    public class OrderItem implements Serializable {
        public String id;
        public String lewaimai_order_id;
        public String lewaimai_customer_id;
        public String shop_id;
        public String type_id;
        public String img;
        public String price;
        public String food_name;
        public String food_name_old;
        public String admin_id;
        public String is_discount;
        public String point;
        public String quantity;
        public String init_date;
        public String food_second_type;
        public String food_id;
        public String buying_price;
        public String jiajia_money;
        public String order_item_id;
        public String is_foodpackage;
        public String foodpackage_id;
        public String food_type;
        public String food_unit;
    }
    /**
     * Field-for-field copy of OrderItem used inside RefundHis. The two are unrelated types, so
     * code written for one cannot take the other.
     */
    public class OrderItemArr implements Serializable {
        public String id;
        public String lewaimai_order_id;
        public String lewaimai_customer_id;
        public String shop_id;
        public String type_id;
        public String img;
        public String price;
        public String food_name;
        public String food_name_old;
        public String admin_id;
        public String is_discount;
        public String point;
        public String quantity;
        public String init_date;
        public String food_second_type;
        public String food_id;
        public String buying_price;
        public String jiajia_money;
        public String order_item_id;
        public String is_foodpackage;
        public String foodpackage_id;
        public String food_type;
        public String food_unit;
    }
}
