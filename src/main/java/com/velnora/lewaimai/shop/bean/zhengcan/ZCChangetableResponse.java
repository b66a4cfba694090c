/*
 * Holds the table-move reply, whose data returns the new table id as a string.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

/**
 * 描述：转台解析接口
 */

public class ZCChangetableResponse {

    public String errcode;
    public String errmsg;
    public HandData data;

    public class HandData {
        public  String new_table_id;
    }
}
