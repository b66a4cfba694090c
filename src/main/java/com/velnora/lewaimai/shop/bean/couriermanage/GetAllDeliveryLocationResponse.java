/*
 * Data holder for a reply listing couriers with their positions: errcode and errmsg carry the
 * status, and data.rows holds one AllDeliveryLocation per entry.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

import java.util.ArrayList;

public class GetAllDeliveryLocationResponse {
    public String errcode;
    public String errmsg;
    public GetAllDeliveryLocationData data;

    public class GetAllDeliveryLocationData{
        public ArrayList<AllDeliveryLocation> rows;
    }

    public class AllDeliveryLocation{
        public String id;
        public String name;
        public String phone;
        public String latitude;
        public String longitude;
        /**
         * A count kept as text, like the coordinates; convert it before doing arithmetic.
         */
        public String delivering_number;
    }
}
