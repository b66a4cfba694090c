/*
 * Holds a list of UpOrderInfo entries, each with a building, a num count and a nested floors list.
 * Each FloorInfo repeats the building and adds its own floor, num and parent_id.
 */
package com.velnora.lewaimai.shop.bean.upstairs;

import java.util.ArrayList;

public class GetUpOrderResponse {

    public String errcode;
    public String errmsg;
    public ArrayList<UpOrderInfo> data;

    public class UpOrderInfo {

        /**
         * The only non-String value field here: a local boolean that starts false, and nothing in
         * this class changes it.
         */
        public boolean isShowDetai=false;
        public String id;
        public String type;
        public String building;
        public String num;
        public String admin_id;
        public ArrayList<FloorInfo> floors;
    }

    public class FloorInfo {

        public String id;
        public String parent_id;
        public String type;
        /** The building the floor is in (the floor list's title reads building + floor). */
        public String building;
        public String floor;
        public String num;
    }
}
