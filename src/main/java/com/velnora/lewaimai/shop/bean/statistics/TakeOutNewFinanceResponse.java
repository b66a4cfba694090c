/*
 * Holds an order income breakdown reply: the order total, platform and merchant totals, and a
 * detail block. The detail block pairs each fee or discount kind with one three-value money entry,
 * alongside charge type labels and a flag for deducting collected amounts. Every value is a
 * string, so sums need parsing first.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 订单收入明细响应（新财务）
 */

public class TakeOutNewFinanceResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public TakeOutNewFinanceData data;

    public class TakeOutNewFinanceData implements Serializable {
        public String total;//订单金额
        public String total_pingtai;//平台实收金额
        public String total_shangjia;//商家应得总金额
        public TakeOutNewFinanceDetail detail;
    }

    public class TakeOutNewFinanceDetail implements Serializable {
        public String charge_type3;//订单费用细类
        public String charge_type1;//订单费用类型
        public String charge_type2;//订单费用类型
        public NewMoneyBuilder food_price;//商品费
        public NewMoneyBuilder delivery;//配送费
        public NewMoneyBuilder dabao;//打包费
        public NewMoneyBuilder member;//会员优惠
        public NewMoneyBuilder coupon;//折扣券
        public NewMoneyBuilder promotion;//促销活动优惠
        public NewMoneyBuilder discount;//首单优惠
        public NewMoneyBuilder addservice;//附加服务
        public NewMoneyBuilder order_field_fee;// 服务费
        public NewMoneyBuilder xinkediscount;//企业券
        public NewMoneyBuilder firstdiscount;//企业首单优惠
        public String is_deduct_offline;//是否扣除代收金额
    }

    /**
     * Shared by every fee and discount entry of the detail block; money, sj and pt are all kept as
     * strings.
     */
    public class NewMoneyBuilder implements Serializable {
        public String money;
        public String sj;
        public String pt;
    }
}
