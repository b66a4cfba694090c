/*
 * Holds rows grouped by building, each with the building id and name, its order ids and a count. A
 * can_upstairs_transfer value sits beside the rows.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

public class GetQucanListAreaResponse {
    public QucanListInfo data;
    public String errcode;
    public String errmsg;

    public class QucanListInfo {
        public ArrayList<QucanList> rows;
        public String can_upstairs_transfer;
    }

    public class QucanList {
        public String building_id;//楼栋id
        public ArrayList<String> order_ids;//订单信息
        public String num;//每栋楼堂食个数
        public String building_name;//楼栋名称
        /**
         * Both flags start false, so a new row begins unselectable and unselected until code sets
         * them.
         */
        public boolean canSelect = false;//该order栋楼可以进行楼栋配送
        public boolean isSelect = false;//是否选择了该栋楼
    }
}
