/*
 * Holds a response whose data has an array of ValueService in addservice and a String
 * open_addservice. An unset array is null, not empty.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class GetServiceResponse {
  public String errcode;
    public String errmsg;
    public ServiceInfo data;


    public class ServiceInfo{
        public ValueService[] addservice;
        public String open_addservice;
    }
}
