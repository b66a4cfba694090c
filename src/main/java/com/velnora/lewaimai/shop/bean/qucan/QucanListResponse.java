/*
 * Holds a reply whose data.qucan_list is a list of CourierInfo entries, which can serve as picker
 * items.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

public class QucanListResponse {
    public String errcode;
    public String errmsg;
    public QucanList data;

    public class QucanList {
        public ArrayList<CourierInfo> qucan_list;
    }
}
