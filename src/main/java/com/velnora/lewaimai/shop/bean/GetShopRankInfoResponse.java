/*
 * Holds shop ranking info: data lists purchasable Sets, the shop's Rank records and a PaySet of
 * payment switches. A Sets entry carries a price and use_day plus a list of DayPrice alternatives.
 * Each Rank embeds its own Sets and a list of VRank entries. Every value, including dates, prices
 * and flags, is a String.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 店铺排名信息列表返回数据
 *
 */
public class GetShopRankInfoResponse {

    public String errcode;
    public String errmsg;
    public ShopRankInfo data;

    public class ShopRankInfo {
        public ArrayList<Sets> sets;
        public ArrayList<Rank> rank;
        public PaySet pay_set;
    }

    /**
     * Declared static, unlike the other nested classes here, so it can be created without an
     * enclosing response instance.
     */
    public static class Sets {
        public String id;
        public String name;
        public String price;
        public String use_day;
        public ArrayList<DayPrice> day_price;
    }

    public class VRank {
        public String id;
        public String rank_name;
        public String start_date;
        public String end_date;
        public String status_show;
    }

    public class DayPrice {
        public String price;
        public String use_day;
    }

    public class PaySet {
        public String is_open_weixin;
        public String is_open_zhifubao;
        public String weixinzhifu_type;
        public String zhifubaozhifu_type;
    }

    public class Rank {
        public String admin_id;
        public String area_id;
        public String set_id;
        public String use_day;
        public String type;
        public String rank;
        public String status_show;
        public String shop_id;
        public String id;
        public String rank_name;
        public String price;
        public String is_cancel;//是否允许取消/是否可提前取消
        public String status;
        public String order_no;
        public String start_date;
        public String end_date;
        public String init_date;
        public String pay_date;
        public String recover_date;
        public String operator;
        public String fail_reason;
        public String cancel_reason;
        public String refund_status;
        public String refund_over_date;
        public String refund_fail_reason;
        public String memo;
        public String cancel_date;//取消时间
        public String cancel_remain_second;//可提前取消剩余秒数
        public String check_date;//审核时间
        public String check_status;//审核状态
        public ArrayList<VRank> valid_rank;
        public Sets set;

    }

}
