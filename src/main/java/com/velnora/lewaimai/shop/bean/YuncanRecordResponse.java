/*
 * Response with an error code and message, whose data wraps a list of QucanRecordBean rows.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.bean.qucan.QucanRecordBean;

import java.util.ArrayList;

public class YuncanRecordResponse {
    public String errcode;
    public String errmsg;
    public YuncanRecord data;
    public class YuncanRecord{
       public ArrayList<QucanRecordBean> rows;
    }
}
