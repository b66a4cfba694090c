/*
 * Holds the building-order reply: data pairs the building_orders list of BuildInfoBean entries
 * with the couriers list of CourierInfo, both inside one BuildOrder.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

public class BuildOrderResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"building_orders":[{"id":1,"building_name":"全城管网","order_num":1}],"couriers":[{"id":10,"name":"ceshi"}]}
     */

    public String errcode;
    public String errmsg;
    public BuildOrder data;

    public class BuildOrder {
        public ArrayList<BuildInfoBean> building_orders;
        public ArrayList<CourierInfo> couriers;
    }
}
