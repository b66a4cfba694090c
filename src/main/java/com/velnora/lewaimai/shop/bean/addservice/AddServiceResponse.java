/*
 * Receives whether takeout value-added services are on, as the string open_addservice under data,
 * beside errcode and errmsg.
 */
package com.velnora.lewaimai.shop.bean.addservice;

/**
 * 用于接收外卖增值服务信息
 */

public class AddServiceResponse {

    /**
     * data : {"open_addservice":"1"}
     * errcode : 0
     * errmsg :
     */

    public ServiceInfo data;
    public String errcode;
    public String errmsg;

    public class ServiceInfo{
        public String open_addservice;
    }
}
