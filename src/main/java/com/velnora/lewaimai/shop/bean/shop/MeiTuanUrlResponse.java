/*
 * Holds a response whose UrlInfo data carries two Strings, url and type, with no logic or checks.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class MeiTuanUrlResponse {
    public String errcode;
     public String errmsg;
     public UrlInfo data;

    public class UrlInfo{
        public String url;
        public String type;
    }
}
