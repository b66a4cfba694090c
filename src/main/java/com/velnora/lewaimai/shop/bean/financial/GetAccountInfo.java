/*
 * Holds the payout account reply: String error fields and an AccounDetail that groups wechatinfo,
 * alipayinfo, bankinfo and finance_type. Each nested type is an inner Serializable class of public
 * String fields, so any of the three account blocks may be null and should be checked before
 * reading.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;

public class GetAccountInfo implements Serializable {
    public String errcode;
    public String errmsg;
    public AccounDetail data;

    public class AccounDetail  implements Serializable{
        public WechatInfo  wechatinfo;
        public AlipayInfo   alipayinfo;
        public BankInfo   bankinfo;
        public String     finance_type;;
    }
    public class WechatInfo  implements Serializable{
        public String wechat_name;
    }
    public class AlipayInfo  implements Serializable{
        public String alipay_account;
        public String alipay_name;
    }
    /**
     * Shares its simple name with GetBankCardResponse.BankInfo but is a separate class with a
     * different field set, so the two are not interchangeable.
     */
    public class BankInfo  implements Serializable{
        public String bank_type;
        public String bankname;
        public String bankname_no;
        public String bankusername;
        public String bankcard_no;
        public String province;
        public String city;
        public String headbankname;
    }
}
