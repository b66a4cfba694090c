/*
 * Data holder for a single courier's record: data holds identity, contact, picture, status,
 * delivery counts and position, all as strings.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

public class GetCourierInfoResponse {

    public String errcode;
    public String errmsg;
    public DeliveryInfo data;

    public class DeliveryInfo{
        public String id;
        public String shop_id;
        public String shop_name;
        public String name;
        public String username;
        public String age;
        public String sex;
        public String phone;
        public String head_picture;
        public String status;
        /**
         * The three counts arrive as strings and must be parsed before totals are compared.
         */
        public String total_num;
        public String successed_num;
        public String failed_num;
        public String longitude;
        public String latitude;
    }

}
