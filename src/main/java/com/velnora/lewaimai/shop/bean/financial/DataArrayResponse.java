/*
 * Holds a reply with String error fields and a list of DataItem, an inner class with no fields, so
 * each item carries no data.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.ArrayList;

public class DataArrayResponse {
    public ArrayList<DataItem> data;
    public String errcode;
    public String errmsg;

    public class DataItem {
    }
}
