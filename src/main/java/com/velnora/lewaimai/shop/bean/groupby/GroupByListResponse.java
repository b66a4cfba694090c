/*
 * Holds a reply whose data.rows lists pairs of shop id and shop name, both as Strings.
 */
package com.velnora.lewaimai.shop.bean.groupby;

import java.util.ArrayList;

public class GroupByListResponse {
    public String errcode;
    public String errmsg;
    public Info data;

    public class Info {
        public ArrayList<GroupByList> rows;
    }

    public class GroupByList {
        public String tuangou_shop_id;
        public String tuangou_shop_name;
    }
}
