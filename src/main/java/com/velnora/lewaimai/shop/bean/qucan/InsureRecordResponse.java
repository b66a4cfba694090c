/*
 * Holds the insurance record list: data.datas is a list of InsureRecordBean entries, each giving
 * an id, a start and end date and an is_valid code.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

/**
 * 保险购买记录列表
 */

public class InsureRecordResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"datas":[{"id":5,"guard_start_date":"2017-09-16","guard_end_date":"2017-09-16","is_valid":1},{"id":4,"guard_start_date":"2017-08-31","guard_end_date":"2017-08-30","is_valid":0},{"id":2,"guard_start_date":"2017-08-29","guard_end_date":"2017-08-29","is_valid":0},{"id":1,"guard_start_date":"2017-08-24","guard_end_date":"2017-08-30","is_valid":0}]}
     */

    public String errcode;
    public String errmsg;
    public InsureList data;

    public class InsureList {
        /**
         * Entries keep the order the reply lists them in, and the sample shows the highest id
         * first.
         */
        public ArrayList<InsureRecordBean> datas;
    }
}
