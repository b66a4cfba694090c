/*
 * Holds a withdrawal record list response: the withdrawable balance and a list of B entries under
 * data.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;
import java.util.ArrayList;

public class TiXianRecords implements Serializable {

    public String errmsg;
    public String errcode;
    public A data;

    /**
     * B and A implement Serializable because serializing a TiXianRecords also serializes the
     * objects reached through its data fields.
     */
    public class B implements Serializable {
        public String log_id;//提现记录ID
        public String date;//申请日期
        public String money;//申请金额
        public String status;//申请状态
    }

    public class A implements Serializable {

        public String can_money;//可提现余额
        public ArrayList<B> data;

    }

}
