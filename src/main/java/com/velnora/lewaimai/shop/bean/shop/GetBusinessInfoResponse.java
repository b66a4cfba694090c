/*
 * Holds a response whose BusinessInfo lists a shop's business-hours and order-taking settings as
 * twenty-two public Strings, with no logic.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class GetBusinessInfoResponse {
    public String errcode;
    public String errmsg;
    public BusinessInfo data;
    public class BusinessInfo{
        public String business_time;//营业时间开关
        /**
         * The three start and stop pairs are separate Strings. Nothing checks that a start
         * precedes its stop or that the pairs do not overlap, and a pair never set stays null.
         */
        public String shop_start_time;//第一营业时间开始
        public String shop_stop_time;//第一营业时间结束
        public String shop_start_time_2;//第二营业时间开始
        public String shop_stop_time_2;  //第二营业时间结束
        public String shop_start_time_3;  //第三营业时间开始
        public String shop_stop_time_3;  //第三营业时间结束
        public String weeks;  //营业星期
        public String ordervalid;//接单设置
        public String ordervalid_remind;//接单提醒
        /**
         * shopstatus is a String, so test it with equals("1") or equals("0"), since == compares
         * references.
         */
        public String shopstatus;//'''1''繁忙''0''正常
        public String closeinfo;//休息公告
        public String day_order_limit_num;//每日接单总量设置
        public String open_selftake;//支持到店自取
        public String auth_type;//验证类型
        public String is_merchant_deliver;//商家自配送
        public String delivery_mode;//配送方式
        public String open_limitcancelorder;//限制超时取消订单
        public String area;//所属区域
        public String is_day_order_limit;//是否限制每日接单量
        public String delivery_radius;//配送范围
        public String is_business_hours;//是否营业
    }
}
