/*
 * Has the same reply shape as DataArrayResponse, but holds a single empty DataItem2 instead of a
 * list.
 */
package com.velnora.lewaimai.shop.bean.financial;

public class DataArrayResponse2 {
    public DataItem2 data;
    public String errcode;
    public String errmsg;

    public class DataItem2 {
    }
}
