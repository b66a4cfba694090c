/*
 * Response whose data holds a single quick_printing setting string.
 */
package com.velnora.lewaimai.shop.bean;

public class YudingInfoResponse {
    public String errcode;
    public String errmsg;
    public YudingInfo data;
    public class YudingInfo{
        public String quick_printing;
    }
}
