/*
 * Wraps one Identify record in the errcode, errmsg and data envelope.
 */
package com.velnora.lewaimai.shop.bean.qucan;

public class IdentifyResponse {
    public String errcode;
    public String errmsg;
    public Identify data;
}
