/*
 * Holds a reply whose data carries one table id as a string.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class ZCClearResponse {
    public String errcode;
    public String errmsg;
    public HandData data;

    public class HandData {
            public String table_id;
    }
}
