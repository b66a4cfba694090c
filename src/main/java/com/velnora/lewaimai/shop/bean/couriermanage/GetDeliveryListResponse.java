/*
 * Data holder for a courier list reply whose rows carry id, name, phone, shop name, picture and an
 * is_delete flag, all as strings.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

import java.util.ArrayList;

public class GetDeliveryListResponse {
    public String errcode;
    public String errmsg;
    public GetDeliveryInfoData data;

    public class GetDeliveryInfoData{
        public ArrayList<DeliveryList> rows;
    }

    public class DeliveryList{
        public String id;
        public String name;
        public String phone;
        public String shop_name;
        public String head_picture;
        /**
         * Kept as a string; compare its text rather than treating it as a boolean.
         */
        public String is_delete;
    }
}
