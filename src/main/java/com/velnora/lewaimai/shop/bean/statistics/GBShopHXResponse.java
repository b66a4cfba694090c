package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * Gift card redemption rows: card number, time used and amount.
 */
public class GBShopHXResponse {
//    errcode	错误码
//    errmsg	错误信息
//    data	返回数据

    public String errcode;
    public String errmsg;
    public SHData data;

    public class SHData {
        public ArrayList<ShopHXS> rows;
    }

    public class ShopHXS {
//        number	礼品卡号
//        time	使用时间
//        money	使用金额

        public String number;
        public String time;
        public String money;
    }
}
