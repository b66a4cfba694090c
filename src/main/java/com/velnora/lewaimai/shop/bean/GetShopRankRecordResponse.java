/*
 * Holds one page of a shop's ranking records. data gives counts, page, pageSize and totalPage as
 * strings alongside the records, each with its dates, status, price, use_day, rank and any cancel
 * or fail reason.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 店铺排名排名记录返回数据
 *
 */
public class GetShopRankRecordResponse {

    public String errcode;
    public String errmsg;
    public ShopRankRecordInfo data;

    public class ShopRankRecordInfo {
        public String counts;
        public ArrayList<ShopRank> datas;
        public String totalPage;
        public String pageSize;
        public String page;
    }

    public class ShopRank {
        public String id;
        public String rank_name;
        public String start_date;
        public String end_date;
        public String init_date;
        public String check_date;
        public String status;
        public String status_show;
        public String price;
        public String use_day;
        public String rank;
        public String cancel_reason;//取消原因
        public String fail_reason;//失败原因
    }

}
