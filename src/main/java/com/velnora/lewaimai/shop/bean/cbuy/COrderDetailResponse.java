/*
 * Receives one group-buy order in full: data holds buyer, status, timestamps, delivery info, goods
 * and a nested finance breakdown. FinanceInfo gives the totals and three FinanceDetail blocks, and
 * each block is a titled total plus TitleValue lines. All nested types are Serializable inner
 * classes, so the whole response can be serialized as one object graph.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class COrderDetailResponse implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public COrderDetail data;

    /**
     * Non-static inner class: each instance keeps a hidden reference to the enclosing response,
     * which Java serialization also writes, so the outer class must stay Serializable.
     */
    public class COrderDetail implements Serializable {
        /**
         * id : 100
         * admin_id : 0
         * manage_id : 2
         * order_no : 100
         * group_title : 二人三餐
         * total_price : 0.01
         * discount_amount : 0.00
         * origin_price : 0.01
         * num : 1
         * remark : 用户统一到点自提,
         * area_id : 0
         * lewaimai_customer_id : 0
         * pay_type : 0
         * is_selftake : 1
         * send_type : 无需配送
         * status : 8
         * receiver_lng : 0
         * receiver_lat : 0
         * printer_tip_name :
         * failed_reason :
         * refund_status : 8
         * refund_failed_reason :
         * refund_date :
         * delivered_date :
         * send_date :
         * pay_date : 2019-11-25 11:48:49
         * complete_date : 2019-11-25 14:55:26
         * init_date : 2019-11-25 11:48:17
         * send_info : {"pic":"","code":"","company_type":"","no":""}
         * restaurant_number :
         * finance : {"shop_revenue_value_detail":{"title":"门店实收","total":"0.01","content":[{"title":"订单积分使用抵扣","value":"0.00"},{"title":"订单金额优惠","value":"0.00"},{"title":"订单商品优惠","value":"0.00"}]},"platform_fujia_service_detail":{"title":"本单增值服务","total":"0.00","content":[{"title":"打包","value":"0.00"},{"title":"包装费","value":"0.00"},{"title":"打包费","value":"0.00"},{"title":"堂食餐具费用","value":"0.00"},{"title":"配送","value":"0.00"},{"title":"配送费","value":"0.00"}]},"platform_pre_income_detail":{"title":"预计平台佣金","total":"0.01","content":[{"title":"预计交易佣金","value":"0.00"},{"title":"预计平台服务费","value":"0.00"},{"title":"预计专享活动服务费","value":"0.00"},{"title":"微信手续费","value":"0.00"}]},"total_price":"0.01","platform_fujia_service":"0.00","shop_revenue_value":"0.01","shop_pre_income":"0.01","platform_pre_income":"0.00"}
         */

        public String id;
        public String shop_id;
        public String shop_name;
        public String admin_id;
        public String manage_id;
        public String order_no;
        public String trade_no;
        public String group_title;
        public String total_price;
        public String discount_amount;
        public String origin_price;
        /**
         * Goods are CGoodsInfo, as in the order list rows.
         */
        public ArrayList<CGoodsInfo> items;
        public String num;
        public String phone;
        public String nickname;
        public String remark;
        public String area_id;
        public String lewaimai_customer_id;
        public String pay_type;
        public String is_selftake;
        /**
         * In the sample this holds readable text rather than the numeric code seen in list rows.
         */
        public String send_type;
        public String address;
        /**
         * The sample shows status 8 with refund_status also 8; both stay raw strings.
         */
        public String status;
        /**
         * Coordinates are kept as strings; the sample, a self-pickup order, has "0" for both.
         */
        public String receiver_lng;
        public String receiver_lat;
        public String printer_tip_name;
        public String failed_reason;
        public String refund_status;
        public String refund_failed_reason;
        /**
         * Timestamps not yet reached are empty strings, as refund_date, delivered_date and
         * send_date are in the sample.
         */
        public String refund_date;
        public String delivered_date;
        public String send_date;
        public String pay_date;
        public String complete_date;
        public String init_date;
        public CSendInfo send_info;
        public String restaurant_number;
        public FinanceInfo finance;
    }

    /**
     * Splits the order money into summary amounts and three detail blocks. In the sample
     * total_price is 0.01, shop_revenue_value 0.01 and platform_fujia_service 0.00.
     */
    public class FinanceInfo implements Serializable{
        /**
         * shop_revenue_value_detail : {"title":"门店实收","total":"0.01","content":[{"title":"订单积分使用抵扣","value":"0.00"},{"title":"订单金额优惠","value":"0.00"},{"title":"订单商品优惠","value":"0.00"}]}
         * platform_fujia_service_detail : {"title":"本单增值服务","total":"0.00","content":[{"title":"打包","value":"0.00"},{"title":"包装费","value":"0.00"},{"title":"打包费","value":"0.00"},{"title":"堂食餐具费用","value":"0.00"},{"title":"配送","value":"0.00"},{"title":"配送费","value":"0.00"}]}
         * platform_pre_income_detail : {"title":"预计平台佣金","total":"0.01","content":[{"title":"预计交易佣金","value":"0.00"},{"title":"预计平台服务费","value":"0.00"},{"title":"预计专享活动服务费","value":"0.00"},{"title":"微信手续费","value":"0.00"}]}
         * total_price : 0.01
         * platform_fujia_service : 0.00
         * shop_revenue_value : 0.01
         * shop_pre_income : 0.01
         * platform_pre_income : 0.00
         */

        public FinanceDetail shop_revenue_value_detail;
        public FinanceDetail platform_fujia_service_detail;
        public FinanceDetail platform_pre_income_detail;
        /**
         * Amounts are two-decimal strings, so parse them before any arithmetic.
         */
        public String total_price;
        public String platform_fujia_service;
        public String shop_revenue_value;
        public String shop_pre_income;
        public String platform_pre_income;
    }

    /**
     * A titled money block: total is the headline amount and content lists its parts. In the
     * sample the value-added block has total 0.00 and six lines, each 0.00.
     */
    public class FinanceDetail implements Serializable{
        /**
         * title : 门店实收
         * total : 0.01
         * content : [{"title":"订单积分使用抵扣","value":"0.00"},{"title":"订单金额优惠","value":"0.00"},{"title":"订单商品优惠","value":"0.00"}]
         */

        public String title;
        public String total;
        public ArrayList<TitleValue> content;
    }

    /**
     * One labelled amount inside a FinanceDetail, with value kept as a string such as "0.00".
     */
    public class TitleValue implements Serializable{
        /**
         * title : 订单积分使用抵扣
         * value : 0.00
         */

        public String title;
        public String value;
    }
}
