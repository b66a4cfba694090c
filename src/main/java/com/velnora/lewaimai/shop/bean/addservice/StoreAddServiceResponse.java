/*
 * Receives one shop's value-added fee rules as a list of AddServiceDetail under data, beside
 * errcode and errmsg.
 */
package com.velnora.lewaimai.shop.bean.addservice;

import java.util.ArrayList;

/**
 * 用于接收门店增值服务信息
 */

public class StoreAddServiceResponse {

    /**
     * data : {"store_addservice":[{"start":"","stop":"0","price":"2","charging_type":"0","price_ratio":"","min_price":"","name":"打包费"},{"start":"0","stop":"","price":"3","charging_type":"1","price_ratio":"","min_price":"","name":"配送费"}]}
     * errcode : 0
     * errmsg :
     */

    public ServiceInfo data;
    public String errcode;
    public String errmsg;

    public class ServiceInfo{
        /**
         * In the sample, numbers arrive unformatted, such as price "2", and unused bounds are
         * empty strings.
         */
        public ArrayList<AddServiceDetail> store_addservice;
    }

}
