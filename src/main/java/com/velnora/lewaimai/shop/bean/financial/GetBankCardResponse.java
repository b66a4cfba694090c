/*
 * Holds a bank-card reply: String error fields and a CInfo with type, balance, tax and a BankInfo.
 * This BankInfo mixes bank-card fields with Alipay account fields and keeps is_bind_zhifubao as a
 * String.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;

public class GetBankCardResponse implements Serializable {
    public String errcode;
    public String  errmsg;
    public CInfo  data;

    public class CInfo  implements Serializable{
        public String  type;
        public BankInfo bankinfo;
        public String balance;
        public String tax;
    }
    /**
     * A different class from GetAccountInfo.BankInfo despite the same name, and it adds the Alipay
     * fields and the binding flag.
     */
    public class BankInfo implements Serializable {
        public String bankname;
        public String bankname_no;
        public String province;
        public String city;
        public String headbankname;
        public String bankcard_no;
        public String alipay_account;
        public String alipay_name;
        public String bankusername;
        public String is_bind_zhifubao;
    }
}
