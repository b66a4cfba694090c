/*
 * Maps an overdraft-records response: errcode and errmsg, then data holding one shopInfo with the
 * shop's overdraft settings and an overdraftBalance list of balance-change rows.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.List;

public class OverdrawRecordsBean {

    /**
     * errcode : 0
     * errmsg : ok
     * data : {"shopInfo":{"tag":"报单金额","shopname":"测试001","overdraft_fee":"500","id":"58","admin_id":"0","init_date":"2018-04-19 10:10:52","max_overdraft_fee":"10000"},"overdraftBalance":[{"change_type":"2","order_type":"6","old_balance":"2000","order_id":"20180305100233","id":"1217","new_balance":"2000.00","shop_id":"58","init_date":"2018-03-05 10:02:34","admin_id":"0","change_balance":"0.00"}]}
     */

    public int errcode;
    /**
     * errcode is an int here; the sample above shows 0 with errmsg ok.
     */
    public String errmsg;
    public DataBean data;

    public static class DataBean {
        public ShopInfoBean shopInfo;
        public List<OverdraftBalanceBean> overdraftBalance;

        public static class ShopInfoBean {
            public String tag;
            public String shopname;
            public String overdraft_fee;
            public String id;
            public String admin_id;
            public String init_date;
            public String max_overdraft_fee;
        }

        /**
         * All amounts are Strings and their formatting varies: in the sample, old_balance is 2000
         * while new_balance is 2000.00, so parse them as numbers before comparing instead of
         * comparing text.
         */
        public static class OverdraftBalanceBean {
            public String change_type;
            public String order_type;
            public String old_balance;
            public String order_id;
            public String id;
            public String new_balance;
            public String shop_id;
            public String init_date;
            public String admin_id;
            public String change_balance;
        }
    }
}
