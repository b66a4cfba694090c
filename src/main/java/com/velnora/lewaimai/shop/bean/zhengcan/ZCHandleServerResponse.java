/*
 * Holds a reply whose data carries a single id as a string.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class ZCHandleServerResponse {

    public String errcode;
    public String errmsg;
    public HandleData data;

    public class HandleData{
        public  String id;
    }
}
