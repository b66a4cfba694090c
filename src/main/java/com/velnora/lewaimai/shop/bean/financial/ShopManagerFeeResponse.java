/*
 * Holds a management fee response: errcode and errmsg, plus a data part with the open flag,
 * balance, daily fee and a paged history list of ManagerFee entries.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.ArrayList;

public class ShopManagerFeeResponse {


    public String errcode;
    public String errmsg;
    public ManagerFeeHis data;


    public class HisList {
        public String totalPage;
        public String pageSize;
        public String page;
        public String counts;
        public ArrayList<ManagerFee> datas;
    }

    public class ManagerFeeHis {
        public String is_open_shop_manage;
        public String shop_manage_balance;
        public String shop_manage_day_fee;
        public HisList history_list;

    }
}
