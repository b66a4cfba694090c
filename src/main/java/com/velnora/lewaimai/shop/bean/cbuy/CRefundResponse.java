/*
 * Receives a group-buy refund: data joins the refund record, a short order summary and the
 * refunded goods lines. RefundDetail may also carry per-item refund amounts in order_items and its
 * own RefundItem list in orderitem_arr. Every nested type is a Serializable inner class of this
 * response.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class CRefundResponse implements Serializable {


    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public RefundInfo data;


    /**
     * Inner class marked Serializable, like its siblings, so it can be serialized with
     * the others.
     */
    public class RefundInfo implements Serializable{
        public RefundDetail refund_info;
        public OrderInfo order_info;
        /**
         * Goods lines at the top level; RefundDetail.orderitem_arr uses the same RefundItem type.
         */
        public ArrayList<RefundItem> refund_item;
    }

    /**
     * Order fields the refund needs; in the sample refunding_date is later than init_date and
     * matches the refund record's own init_date.
     */
    public class OrderInfo implements Serializable{
        /**
         * id : 1497
         * status : 8
         * order_no : 1497
         * restaurant_number : 2146
         * refunding_date : 2020-03-24 15:29:13
         * init_date : 2020-03-24 15:21:31
         */

        public String id;
        public String status;
        public String order_no;
        public String trade_no;
        public String restaurant_number;
        public String refunding_date;
        public String init_date;
    }

    /**
     * Codes such as type, refund_type, status and refund_reason arrive as numeric strings, for
     * example status "3" and refund_reason "8" in the sample.
     */
    public class RefundDetail implements Serializable{
        /**
         * type : 2
         * user_refund_type : 0
         * refund_type : 0
         * money : 0
         * init_date : 2020-03-24 15:29:13
         * complete_date : 2020-03-24 15:29:29
         * order_id : 1497
         * status : 3
         * refuse_reason :
         * refund_imgs :
         * refund_reason_detail :
         * refund_reason : 8
         */

        public String type;
        public String user_refund_type;
        public String refund_type;
        /**
         * Kept as a string; the sample shows "0" for a zero-priced item.
         */
        public String money;
        public String init_date;
        public String complete_date;
        public String order_id;
        public String status;
        public String refuse_reason;
        public String refund_imgs;
        public String refund_reason_detail;
        public String refund_reason;
        //多种商品退款类型
        public ArrayList<OrderItem> order_items;
        public ArrayList<RefundItem> orderitem_arr;
    }

    /**
     * One refunded goods line; refund_num and num are separate counts, both 1 in the sample.
     */
    public class RefundItem implements Serializable{
        /**
         * id : 39
         * order_id : 1497
         * goods_id : 234
         * name : too
         * price : 0
         * nature : 0
         * refund_num : 1
         * num : 1
         * init_date : 2020-03-24 15:29:13
         * manage_id : 2
         * admin_id : 0
         * area_id : 0
         * lewaimai_customer_id : 0
         * origin_price : 0
         */

        public String id;
        public String order_id;
        public String goods_id;
        public String name;
        public String img;
        public String price;
        public String nature;
        public String refund_num;
        public String num;
        public String init_date;
        public String manage_id;
        public String admin_id;
        public String area_id;
        public String lewaimai_customer_id;
        public String shop_id;
        public String origin_price;
    }

    /**
     * Per-item entry that pairs a goods id, price and num with its own refund_price string.
     */
    public class OrderItem implements Serializable{
        public String id;
        public String goods_id;
        public String price;
        public String num;
        public String refund_price;
    }
}
