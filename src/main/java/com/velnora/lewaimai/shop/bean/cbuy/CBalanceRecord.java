/*
 * Receives a group-buy account ledger; each row under data.datas reuses BalanceRecord.DataBean
 * from the financial beans, next to errcode and errmsg.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import com.velnora.lewaimai.shop.bean.financial.BalanceRecord;

import java.util.ArrayList;

/**
 * 团购 账目明细
 */
public class CBalanceRecord {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public BalanceInfo data;

    public class BalanceInfo{
        /**
         * Public, and also wrapped by the getter and setter below, which read and write this same
         * list.
         */
        public ArrayList<BalanceRecord.DataBean> datas;

        public ArrayList<BalanceRecord.DataBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<BalanceRecord.DataBean> datas) {
            this.datas = datas;
        }
    }

}
