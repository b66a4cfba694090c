/*
 * Holds a shop order list reply: data carries ShopListOrderInfo rows, an Integer counts list and
 * stations, each station grouping AreaOrder entries under area, building and item, with its own
 * order_ids.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import com.velnora.lewaimai.shop.bean.ShopListOrderInfo;

import java.util.ArrayList;

public class QuShopListResponse {
    public String errcode;
    public String errmsg;
    public ShopData data;

    public class ShopData {
        public ArrayList<ShopListOrderInfo> rows;
        /**
         * counts holds Integer values, so unboxing a null entry throws NullPointerException.
         */
        public ArrayList<Integer> counts;
        public ArrayList<StationInfo> station;
    }

    /**
     * canSelect and isSelect start false, and order_ids lists the order ids behind this entry.
     */
    public class AreaOrder {
        public String building_id;//楼宇id
        public String name;//楼宇名称
        public String order_num;//楼宇订单数量
        public String area_delevery_id;//区域配送商id
        public String statistics_id;//排单统计id
        public String statistics_name;///排单统计名称
        public boolean canSelect = false;
        public boolean isSelect = false;
        public ArrayList<String> order_ids;
    }

    public class StationInfo {
        public String station_id;
        public String name;
        public String order_num;
        public ArrayList<AreaOrder> area;
        public ArrayList<AreaOrder> building;
        public ArrayList<AreaOrder> item;
        public ArrayList<String> order_ids;
    }
}
