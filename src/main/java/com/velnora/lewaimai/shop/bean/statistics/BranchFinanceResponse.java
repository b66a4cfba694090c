/*
 * Holds a branch finance reply split into total, member and sales groups. TotalBuild and each
 * BranchBuild carry the same eight payment columns, from weixin_pay through total. member groups
 * three BranchBuilds, and sales groups four named ones plus sales_total. Every amount is a string,
 * so callers must parse it before adding.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class BranchFinanceResponse {
    public BranchFinanceData data;
    public String errcode;
    public String errmsg;

    public class BranchFinanceData {
        public TotalBuild total;
        public MemberBuild member;
        public SalesBuild sales;
    }

    public class TotalBuild {
        public String weixin_pay;
        public String zhifubao_pay;
        public String card_pay;
        public String member_pay;
        public String off_line;
        public String cash_pay;
        public String self_defined_pay;
        public String total;
    }

    public class MemberBuild {
        public BranchBuild member_total;
        public BranchBuild recharge_pay;
        public BranchBuild zengsong_pay;
    }

    public class SalesBuild {
        public BranchBuild waimai;
        public BranchBuild shouyintai;
        public BranchBuild diannei;
        public BranchBuild shouyinji;
        public BranchBuild sales_total;
    }

    public class BranchBuild {
        public String weixin_pay;
        public String zhifubao_pay;
        public String card_pay;
        public String member_pay;
        public String off_line;
        public String cash_pay;
        public String self_defined_pay;
        public String total;
    }
}
