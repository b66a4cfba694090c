/*
 * Holds a list reply: errcode and errmsg sit beside a data object whose rows list carries one
 * summary record per entry, with every value typed as a String.
 */
package com.velnora.lewaimai.shop.bean.groupby;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupByAllResponse {
    public String errmsg;
    public String errcode;
    public GroupByData data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing GroupByAllResponse.
     */
    public class GroupByData implements Serializable {
        public ArrayList<GroupByAllInfo> rows;
    }

    public class GroupByAllInfo implements Serializable {
        public String id;
        public String brand_name;
        public String food_name;
        public String price;
        public String pay_time;
        public String phone;
    }
}
