/*
 * Holds the detail reply for a single order. Its data block carries the order's shop, customer,
 * address, payment and status fields, plus lists of items, add-on services and extra name/value
 * fields.
 */
package com.velnora.lewaimai.shop.http;

import java.util.List;

public class OrderRowResponse {

    public String code;
    public String status;
    public String message;
    public OrderRowInfo data;

    public class OrderRowInfo {

        public String id;
        public String open_selftake;//是否开启了自提功能  0 未开启  1开启

        /**
         * Each item keeps quantity as a string but item_price as a double.
         */
        public List<OrderItem> order_item;

        public class OrderItem {
            public String quantity;
            public String food_name;
            public double item_price;
        }

        /**
         * addservice and order_field both hold plain name and value string pairs.
         */
        public List<Addservice> addservice;

        public class Addservice {
            public String name;
            public String value;
        }

        public List<OrderField> order_field;

        public class OrderField {
            public String name;
            public String value;
        }

        public String shop_id;
        public String shop_name;
        public String pay_type;
        public String customer_id;
        public String order_type;//默认0，0为正常订单，1为退货单, 2 为取消订单
        public String order_status;
        public String order_num;
        public String order_date;
        public String customer_name;
        public String phone;
        public String address;
        /**
         * Coordinates arrive as strings, not numbers.
         */
        public String longitude;
        public String latitude;
        /**
         * The money amounts delivery, coupon, discount and price are doubles, while dabao_money
         * and customer_order_total stay strings.
         */
        public double delivery;//起步价
        public double coupon; // 优惠券的金额
        public double discount;// 商家优惠扣除的金额
        public String memo;
        public double price;
        public String courier;
        public String courier_id;
        public String is_dabao;//VARCHAR(5) 语音单用'2'，打包单用'1'，普通单用'0'
        public String dabao_money;//打包费
        public String delivery_date;
        public String is_selftake;//是否自提，0为自提，1为配送
        public String is_member_discount;//是否使用了会员优惠 "0" 没有优惠  ” 1" 有店铺优惠
        public String member_discount;//会员折扣 "9.5"  表示打95折
        public String customer_order_total;


        public String promotion;//优惠   满减，送餐金额，折扣等。字符串表示，直接显示出来就好


    }
}
