/*
 * Holds the fast-food shop settings result: errcode/errmsg plus discount and promotion switches, a
 * value cap, the shop id, promotion tiers (amount with discount) and the list of payment methods
 * with their zhifu_type codes.
 */
package com.velnora.lewaimai.shop.bean.fastfood;

import java.util.ArrayList;

public class FastShopInfoResponse {
    public String errcode;
    public String errmsg;

    public FastData data;


    public class FastData {
        public String is_discount;
        public String discount_value;
        public String max_value;
        public String open_payfor;
        public String open_promotion;
        public String shop_id;

        public ArrayList<Promotion> promotion;

        public ArrayList<Paya> pay_array;
    }

    public class Promotion {
        public String amount;
        public String discount;
    }


    public class Paya{
        public String name;
        public String zhifu_type;
    }
}
