/*
 * Receives a courier list and a shop list under data: couriers as id and name, and shops as id and
 * shopname.
 */
package com.velnora.lewaimai.shop.bean.couriercollection;

import java.util.ArrayList;

public class GetElseDeliveryGroupResponse {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public ElseDeliveryGroup data;

    public class ElseDeliveryGroup {

        public ArrayList<CourierInfo> courier;
        public ArrayList<ShopInfo> shop;


        /**
         * Nested two levels deep as non-static classes, so each instance is bound to an
         * ElseDeliveryGroup instance.
         */
        public class ShopInfo {
            /**
             * id
             * shopname
             */

            public String id;
            public String shopname;
        }
        public class CourierInfo {
            /**
             * id
             * name
             */

            public String id;
            public String name;
        }
    }
 }
