/*
 * Receives the takeout value-added fee rules as a list of AddServiceDetail under data, beside
 * errcode and errmsg.
 */
package com.velnora.lewaimai.shop.bean.addservice;

import java.util.ArrayList;

/**
 * 用于接收外卖增值服务列表信息
 */


public class WaimaiAddServiceResponse {

    /**
     * data : {"addservice":[{"start":"","stop":"0","price":"2.00","charging_type":"0","price_ratio":"","min_price":"","name":"打包费"},{"start":"0.00","stop":"","price":"3.00","charging_type":"1","price_ratio":"","min_price":"","name":"配送费"}]}
     * errcode : 0
     * errmsg :
     */

    public ServiceInfo data;
    public String errcode;
    public String errmsg;

    public class ServiceInfo{
        /**
         * In the sample, amounts carry two decimals, such as price "3.00", and unused bounds are
         * empty strings.
         */
        public ArrayList<AddServiceDetail> addservice;
    }

}
