/*
 * Unlike the other replies, data is the record list itself, not a wrapper object.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

public class QucanRecordResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<QucanRecordBean> data;
}
