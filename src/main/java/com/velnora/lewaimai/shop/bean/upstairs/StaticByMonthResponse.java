/*
 * Wraps a monthly statistics response: data holds a rows list of StaticInfo entries, with errcode
 * and errmsg alongside.
 */
package com.velnora.lewaimai.shop.bean.upstairs;

import java.util.ArrayList;

public class StaticByMonthResponse {

    public String errcode;
    public String errmsg;
    public StaticMonthDetial data;

    public class StaticMonthDetial {
        public ArrayList<StaticInfo> rows;
    }
}
